/*
 * Cancels a pending delayed spawn teleport when the player moves into another block. It sends the
 * Message.CaneledTeleport lines first, and Spawn.move then drops the request.
 */
package me.belroria.simple.spawn.listener;

import java.io.File;

import me.belroria.simple.spawn.SimpleSpawn;
import me.belroria.simple.spawn.Spawn;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		
		// Comparing blocks rather than exact positions lets a player turn their head or shift
		// within one block without cancelling.
		if(e.getFrom().getBlock().equals(e.getTo().getBlock())){
			return;
		}
		// Players with no pending request are ignored, so ordinary movement sends no message.
		if(!Spawn.waitsForTP(p)){
			return;
		}
		
		File file = new File("plugins/Simple-Spawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		for(String teleport : cfg.getStringList("Message.CaneledTeleport")){
			p.sendMessage(teleport.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()));
		}
		
		Spawn.move(p);
		
	}

}

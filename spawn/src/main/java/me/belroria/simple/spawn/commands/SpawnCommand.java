/*
 * Handles /spawn for players holding the permission named by Spawn.UseSpawnPermission. If loc.yml
 * has a Spawn entry, the command either starts a delayed request through Spawn.requestTeleport or
 * teleports at once and sends Message.WelcomeSpawn; the choice follows the Spawn.TeleportDelay
 * value read when SimpleSpawn loaded. Without a saved spawn the player gets
 * Message.SpawnNotExists, without permission Message.NoPermMessage, and non-players get
 * Spawn.InstanceofPlayer.
 */
package me.belroria.simple.spawn.commands;

import java.io.File;

import me.belroria.simple.spawn.SimpleSpawn;
import me.belroria.simple.spawn.Spawn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		File file = new File("plugins/Simple-Spawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission(SimpleSpawn.getString("Spawn.UseSpawnPermission"))){
				// the spawn location is stored in loc.yml
				if(Spawn.getYamlConfiguration().getString("Spawn") != null){
					if(SimpleSpawn.teleportDelay){
						// On this path the welcome lines are sent later by the scheduled task, not
						// here.
						Spawn.requestTeleport(p);
						return true;
					}else if(!SimpleSpawn.teleportDelay){
						p.teleport(Spawn.getSpawnLocation());
						for(String welcomespawn : cfg.getStringList("Message.WelcomeSpawn")){
							p.sendMessage(welcomespawn.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()));
						}
						return true;
					}
					
				}else{
					for(String spawnnotexists : cfg.getStringList("Message.SpawnNotExists")){
						p.sendMessage(spawnnotexists.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()));
					}
					return true;
				}	
			}else{
				for(String noperm : cfg.getStringList("Message.NoPermMessage")){
					p.sendMessage(noperm.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()));
				}
			}
		}else{
			sender.sendMessage(SimpleSpawn.getString("Spawn.InstanceofPlayer"));
		}
		return true;
	}

}

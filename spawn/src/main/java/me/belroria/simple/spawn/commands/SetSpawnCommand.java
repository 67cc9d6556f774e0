/*
 * Handles /setspawn. A player holding the permission named by Spawn.SetSpawnPermission has their
 * current location saved as the spawn and receives the Message.SetSpawn lines. A player without
 * that permission gets Message.NoPermMessage, and any other sender gets Spawn.InstanceofPlayer.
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

public class SetSpawnCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/Simple-Spawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission(SimpleSpawn.getString("Spawn.SetSpawnPermission"))){
				Spawn.setSpawn(p);
				for(String setspawn : cfg.getStringList("Message.SetSpawn")){
					p.sendMessage(setspawn.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()));
				}
				// Every branch returns true, so Bukkit never prints the command's usage text.
				return true;
			}
			for(String noperm : cfg.getStringList("Message.NoPermMessage")){
				p.sendMessage(noperm.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()));
			}
			return true;
		}
		sender.sendMessage(SimpleSpawn.getString("Spawn.InstanceofPlayer"));
		return true;
	}
}

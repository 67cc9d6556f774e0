/*
 * Executor that sends the sender each line of facebook.Message from config.yml when
 * facebook.Active is true. In every line, %PREFIX% and & codes are replaced, and the file is
 * reread on each use.
 */
package me.belroria.simple.portal.commands;

import java.io.File;

import me.belroria.simple.portal.SimplePortal;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class FacebookCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/Simple-Portal", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(cfg.getBoolean("facebook.Active")){
			for(String message : cfg.getStringList("facebook.Message")){
				
				sender.sendMessage(message.replace("%PREFIX%", SimplePortal.getPrefix()).replace("&", "§"));
			}
			// Both paths return true, so Bukkit never shows the usage text, even when the feature
			// is off.
			return true;
		}
		return true;
	}

}

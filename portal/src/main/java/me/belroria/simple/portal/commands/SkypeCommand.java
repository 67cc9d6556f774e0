/*
 * Executor that reloads config.yml per call and, when skype.Active is true, sends every
 * skype.Message line after replacing %PREFIX% and & colour codes.
 */
package me.belroria.simple.portal.commands;

import java.io.File;

import me.belroria.simple.portal.SimplePortal;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class SkypeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/Simple-Portal", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(cfg.getBoolean("skype.Active")){
			// A missing or empty Message list yields no lines, so nothing is sent, yet true is
			// still returned.
			for(String message : cfg.getStringList("skype.Message")){
				
				sender.sendMessage(message.replace("%PREFIX%", SimplePortal.getPrefix()).replace("&", "§"));
			}
			return true;
		}
		return true;
	}

}

/*
 * Bukkit plugin entry point: on enable it writes out the default config, binds seven chat commands
 * to their executors and prints version, authors and website to the console. Its static helpers
 * reread config.yml from disk on every call, so edits to the file show up without a reload. The
 * command classes call getPrefix for each line they send.
 */
package me.belroria.simple.portal;

import java.io.File;

import me.belroria.simple.portal.commands.FacebookCommand;
import me.belroria.simple.portal.commands.ForumCommand;
import me.belroria.simple.portal.commands.SkypeCommand;
import me.belroria.simple.portal.commands.TeamspeakCommand;
import me.belroria.simple.portal.commands.TwitterCommand;
import me.belroria.simple.portal.commands.WebsiteCommand;
import me.belroria.simple.portal.commands.YouTubeCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePortal extends JavaPlugin {

	/**
	 * Console sender taken when the plugin instance is created and reused for the startup and
	 * shutdown banners.
	 */
	ConsoleCommandSender ccs = Bukkit.getConsoleSender();

	@Override
	public void onEnable(){
		// Runs before the banner so that a config.yml is in place before getPrefix reads it.
		load();
		ccs.sendMessage(SimplePortal.getPrefix() + "§7Version: §e" + this.getDescription().getVersion());
		ccs.sendMessage(SimplePortal.getPrefix() + "§7Author: §e" + this.getDescription().getAuthors());
		ccs.sendMessage(SimplePortal.getPrefix() + "§7Website: §e" + this.getDescription().getWebsite());
		ccs.sendMessage("§7Simple-Portal was enabled.");
	}

	@Override
	public void onDisable(){
		ccs.sendMessage(SimplePortal.getPrefix() + "§7Version: §e" + this.getDescription().getVersion());
		ccs.sendMessage(SimplePortal.getPrefix() + "§7Author: §e" + this.getDescription().getAuthors());
		ccs.sendMessage(SimplePortal.getPrefix() + "§7Website: §e" + this.getDescription().getWebsite());
		ccs.sendMessage("§7Simple-Portal was disabled.");
	}

	private void load(){
		saveDefaultConfig();
		loadCommands();
	}

	/**
	 * Each name must be declared in plugin.yml, since getCommand returns null for a command it
	 * does not know.
	 */
	public void loadCommands(){
		getCommand("skype").setExecutor(new SkypeCommand());
		getCommand("forum").setExecutor(new ForumCommand());
		getCommand("website").setExecutor(new WebsiteCommand());
		getCommand("youtube").setExecutor(new YouTubeCommand());
		getCommand("teamspeak").setExecutor(new TeamspeakCommand());
		getCommand("twitter").setExecutor(new TwitterCommand());
		getCommand("facebook").setExecutor(new FacebookCommand());
	}
	
	public static String getPrefix(){
		File file = new File("plugins/Simple-Portal", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Expects Config.Prefix to be set, because replace is called directly on the result; &
		// colour codes become § codes.
		return cfg.getString("Config.Prefix").replace('&', '§');
	}
	
	public static String get(String path){
		File file = new File("plugins/Simple-Portal", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The prefix is inserted before '&' is converted: "&7Hi %PREFIX%" with prefix "&8[P]"
		// becomes "&7Hi §8[P]", then "§7Hi §8[P]".
		return cfg.getString(path).replace("%PREFIX%", getPrefix()).replace('&', '§');
	}
}

/*
 * Plugin entry point. On enable it writes the default config if there is none, registers the spawn
 * and setspawn executors and the move listener, then logs version, authors and website to the
 * console. The other classes read settings through the static helpers, which reload config.yml
 * from disk on each call.
 */
package me.belroria.simple.spawn;

import java.io.File;

import me.belroria.simple.spawn.commands.SetSpawnCommand;
import me.belroria.simple.spawn.commands.SpawnCommand;
import me.belroria.simple.spawn.listener.PlayerMoveListener;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleSpawn extends JavaPlugin {

	ConsoleCommandSender ccs = Bukkit.getConsoleSender();
	
	static File file = new File("plugins/Simple-Spawn", "config.yml");
	/**
	 * Loaded once, when the class is initialized. teleportDelay below is taken from this copy, so
	 * a later change to Spawn.TeleportDelay on disk is not seen by it.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static boolean teleportDelay = cfg.getBoolean("Spawn.TeleportDelay");

	public void onEnable(){
		load();
		ccs.sendMessage(getPrefix() + "§aVersion: §7" + getDescription().getVersion());
		ccs.sendMessage(getPrefix() + "§aAuthor: §7" + getDescription().getAuthors());
		ccs.sendMessage(getPrefix() + "§aWebsite: §7" + getDescription().getWebsite());
		ccs.sendMessage("§aSimple-Spawn was enabled.");
	}
	public void onDisable(){
		ccs.sendMessage(getPrefix() + "§aVersion: §7" + getDescription().getVersion());
		ccs.sendMessage(getPrefix() + "§aAuthor: §7" + getDescription().getAuthors());
		ccs.sendMessage(getPrefix() + "§aWebsite: §7" + getDescription().getWebsite());
		ccs.sendMessage("§aSimple-Spawn was disabled.");
	}
	private void load(){
		saveDefaultConfig();
		loadCommands();
		loadListener();
	}
	
	public void loadCommands(){
		// getCommand returns null for a command that is not declared in plugin.yml, so both names
		// must be listed there.
		getCommand("spawn").setExecutor(new SpawnCommand());
		getCommand("setspawn").setExecutor(new SetSpawnCommand());
	}
	
	public void loadListener(){
		Bukkit.getPluginManager().registerEvents(new PlayerMoveListener(), this);
	}
	
	public static String getPrefix(){
		File file = new File("plugins/Simple-Spawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Turns & color codes into the § form that the client renders. If Message.Prefix is
		// missing, getString yields null and this call throws.
		return cfg.getString("Message.Prefix").replace('&', '§');
	}
	
	public static String getString(String path){
		File file = new File("plugins/Simple-Spawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		
		// The prefix is inserted before the & swap. For example, "%PREFIX%&cNo" becomes the
		// converted prefix followed by "§cNo".
		return cfg.getString(path).replace("%PREFIX%", getPrefix()).replace('&', '§');
	}
	
	public static Plugin getInstance(){
		return getPlugin(SimpleSpawn.class);
	}
	
}

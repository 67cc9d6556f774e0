// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.server.ConsoleServer;

public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Called by the server once it has created the plugin, before onEnable.
	 */
	public void init(PluginDescriptionFile description){
		this.description = description;
		for(String name : description.getCommands()){
			commands.put(name, new PluginCommand());
		}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	/**
	 * Null unless plugin.yml declares the command.
	 */
	public PluginCommand getCommand(String name){
		return commands.get(name);
	}

	/**
	 * Copies the jar's config.yml to plugins/<name>/config.yml, only when that file is absent.
	 */
	public void saveDefaultConfig(){
		File file = new File("plugins/" + description.getName(), "config.yml");
		if(file.exists()){
			return;
		}
		file.getParentFile().mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			Files.copy(in, file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type){
		for(JavaPlugin plugin : ConsoleServer.getPlugins()){
			if(type.isInstance(plugin)){
				return type.cast(plugin);
			}
		}
		return null;
	}
}

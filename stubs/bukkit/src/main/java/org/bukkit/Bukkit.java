// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static final ConsoleCommandSender console = new ConsoleCommandSender();
	private static final PluginManager pluginManager = new PluginManager();
	private static final World world = new World("world");

	public static ConsoleCommandSender getConsoleSender(){
		return console;
	}

	public static PluginManager getPluginManager(){
		return pluginManager;
	}

	/**
	 * The server loads one world, "world"; any other name is not loaded and gives null.
	 */
	public static World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}
}

// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.server.ConsoleServer;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Runs this task on the server thread once the given number of ticks (20 a second) has passed.
	 */
	public void runTaskLater(Plugin plugin, long ticks){
		ConsoleServer.schedule(this, ticks);
	}

	public void cancel(){
		ConsoleServer.cancel(this);
	}
}

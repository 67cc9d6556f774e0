// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender(){
		super("");
	}
}

// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}

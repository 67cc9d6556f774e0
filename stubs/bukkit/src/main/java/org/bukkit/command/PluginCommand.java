// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.command;

/**
 * A command that a plugin declares in its plugin.yml.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args){
		return executor.onCommand(sender, this, label, args);
	}
}

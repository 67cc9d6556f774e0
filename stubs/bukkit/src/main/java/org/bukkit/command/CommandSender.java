// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	private final String tag;
	private final List<String> messages = new ArrayList<>();

	/**
	 * @param tag printed before each message on the server console
	 */
	protected CommandSender(String tag){
		this.tag = tag;
	}

	public void sendMessage(String message){
		messages.add(message);
		System.out.println(tag + message);
	}

	/**
	 * Every message this sender got, in order, for the tests to read.
	 */
	public List<String> getMessages(){
		return messages;
	}
}

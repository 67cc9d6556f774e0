// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit;

public class World {

	private final String name;

	public World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}

// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private Location location;

	/**
	 * A player joins in world "world" at 0 64 0, with no permissions.
	 */
	public Player(String name){
		super("[" + name + "] ");
		this.name = name;
		location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
	}

	public Location getLocation(){
		return location;
	}

	/**
	 * Moves the player without a teleport, as walking does.
	 */
	public void setLocation(Location location){
		this.location = location;
	}

	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String node){
		return permissions.contains(node);
	}

	public void addPermission(String node){
		permissions.add(node);
	}

	public void teleport(Location location){
		this.location = location;
		System.out.println(name + " teleported to " + location);
	}
}

// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){
		return world;
	}

	public double getX(){
		return x;
	}

	public double getY(){
		return y;
	}

	public double getZ(){
		return z;
	}

	public float getYaw(){
		return yaw;
	}

	public float getPitch(){
		return pitch;
	}

	public void setYaw(float yaw){
		this.yaw = yaw;
	}

	public void setPitch(float pitch){
		this.pitch = pitch;
	}

	public Block getBlock(){
		return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/**
	 * Prints "world x y z yaw Y pitch P", unlike Bukkit's Location, whose toString has the form
	 * Location{world=...,x=...}.
	 */
	@Override
	public String toString(){
		return (world == null ? null : world.getName()) + " " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch;
	}
}

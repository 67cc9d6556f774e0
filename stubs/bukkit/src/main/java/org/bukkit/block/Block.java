// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Two blocks are equal when they are in the same world at the same block coordinates.
	 */
	@Override
	public boolean equals(Object other){
		return other instanceof Block b && world == b.world && x == b.x && y == b.y && z == b.z;
	}

	@Override
	public int hashCode(){
		return Objects.hash(world, x, y, z);
	}
}

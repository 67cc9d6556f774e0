/*
 * Stores one spawn point in loc.yml and teleports players there, either at once or after a
 * configured delay. A delayed request is tracked per player UUID in three static maps: a pending
 * flag, a moved flag and the scheduled task. requestTeleport sets the flags and schedules the
 * task. move cancels the task and marks the player as moved. The task clears the pending flag and
 * teleports only if no move was recorded.
 */
package me.belroria.simple.spawn;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Spawn {

	public static File getFile() {
		return new File("plugins/Simple-Spawn", "loc.yml");
	}
	
	public static YamlConfiguration getYamlConfiguration(){
		return YamlConfiguration.loadConfiguration(getFile());
	}
	
	/**
	 * sets the spawn location
	 * @param p
	 */
	public static void setSpawn(Player p){
		// The existing file is loaded first, so keys outside Spawn.* survive the save.
		YamlConfiguration cfg = getYamlConfiguration();
		Location loc = p.getLocation();
		cfg.set("Spawn.World", loc.getWorld().getName());
		cfg.set("Spawn.X", loc.getX());
		cfg.set("Spawn.Y", loc.getY());
		cfg.set("Spawn.Z", loc.getZ());
		cfg.set("Spawn.Yaw", loc.getYaw());
		cfg.set("Spawn.Pitch", loc.getPitch());
		cfg.options().copyDefaults(true);
		try {
			cfg.save(getFile());
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static Location getSpawnLocation(){
		YamlConfiguration cfg = getYamlConfiguration();
		// Bukkit.getWorld returns null if the saved world is not loaded, which leaves this
		// location without a world.
		Location loc = new Location(Bukkit.getWorld(cfg.getString("Spawn.World")), cfg.getDouble("Spawn.X"), cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"));
		loc.setPitch((float) cfg.getDouble("Spawn.Pitch"));
		loc.setYaw((float) cfg.getDouble("Spawn.Yaw"));
		return loc;
	}
	
	public static void teleportToSpawn(Player p){
		p.teleport(getSpawnLocation());
	}

	private static HashMap<UUID, Boolean> hasMoved = new HashMap<>();
	private static HashMap<UUID, Boolean> waitsForTP = new HashMap<>();
	private static HashMap<UUID, BukkitRunnable> runnable = new HashMap<>();
	
	
	public static void requestTeleport(Player p){
		File file = new File("plugins/Simple-Spawn", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// The delay is in seconds and is converted to server ticks when the task is scheduled; for
		// example, 5 seconds becomes 100 ticks.
		int time = cfg.getInt("Spawn.Delay_in_seconds");
		String stime = String.valueOf(time);
		
		for(String delay : cfg.getStringList("Message.DelayMessage")){
			p.sendMessage(delay.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()).replace("%time%", stime));
		}
		
		// A request still pending is replaced by this one. Both flags are reset on each request,
		// so a move before an earlier request does not cancel this one.
		if(waitsForTP(p)){
			runnable.get(p.getUniqueId()).cancel();
		}
		hasMoved.put(p.getUniqueId(), false);
		waitsForTP.put(p.getUniqueId(), true);
		
		BukkitRunnable run = new BukkitRunnable() {
			@Override
			public void run() {
				// Cleared before the move check, so a finished task never leaves the player marked
				// as waiting, whichever branch runs.
				waitsForTP.put(p.getUniqueId(), false);
				
				if(hasMoved(p)){
					return;
				}
				teleportToSpawn(p);
				
				for(String welcome : cfg.getStringList("Message.WelcomeSpawn")){
					p.sendMessage(welcome.replace("&", "§").replace("%PREFIX%", SimpleSpawn.getPrefix()));
				}
				
			}
		};
		runnable.put(p.getUniqueId(), run);
		run.runTaskLater(SimpleSpawn.getInstance(), time*20);
		
	}
	
	public static void move(Player p){
		if(waitsForTP(p)){
			// The pending flag is checked first, because only then is a live task stored for this
			// player.
			runnable.get(p.getUniqueId()).cancel();
			runnable.remove(p.getUniqueId());
		}
		
		hasMoved.put(p.getUniqueId(), true);
		waitsForTP.put(p.getUniqueId(), false);
	}
	
	public static boolean hasMoved(Player p){
		// Players not yet recorded count as not moved; waitsForTP below uses the same false
		// default.
		if(hasMoved.containsKey(p.getUniqueId())){
			return hasMoved.get(p.getUniqueId());
		}
		return false;
	}
	
	public static boolean waitsForTP(Player p){
		if(waitsForTP.containsKey(p.getUniqueId())){
			return waitsForTP.get(p.getUniqueId());
		}
		return false;
	}
	
}

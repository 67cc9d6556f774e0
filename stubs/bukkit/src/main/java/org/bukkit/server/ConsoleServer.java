// Stand-in for the Minecraft server, which is not served here: it loads the plugin jars, ticks 20
// times a second and reads console lines.
package org.bukkit.server;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ConsoleServer {

	private static final List<JavaPlugin> plugins = new ArrayList<>();
	private static final Map<String, Player> players = new HashMap<>();
	private static final Map<BukkitRunnable, Long> tasks = new LinkedHashMap<>();
	private static long tick;

	/**
	 * Started from the folder that holds plugins/: enables every plugins/*.jar, then runs console
	 * lines and ticks on this one thread until stop or the end of input.
	 */
	public static void main(String[] args) throws Exception{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for(File jar : jars){
			load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
			while(in.hasNextLine()){
				lines.add(in.nextLine());
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long next = System.nanoTime();
		while(true){
			String line = lines.poll(next - System.nanoTime(), TimeUnit.NANOSECONDS);
			if(line == null){
				tick();
				next += TimeUnit.MILLISECONDS.toNanos(50);
				continue;
			}
			try{
				if(!run(line)){
					break;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		disable();
	}

	/**
	 * Reads plugin.yml from the loader, creates the main class and enables it.
	 */
	public static JavaPlugin load(ClassLoader loader) throws Exception{
		PluginDescriptionFile description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public static List<JavaPlugin> getPlugins(){
		return plugins;
	}

	/**
	 * Disables the plugins in load order; Bukkit's plugin manager disables them in reverse.
	 */
	public static void disable(){
		for(JavaPlugin plugin : plugins){
			plugin.onDisable();
		}
	}

	/**
	 * Runs one console line; false for stop.
	 */
	public static boolean run(String line) throws Exception{
		String[] words = line.trim().split(" +");
		switch(words[0]){
		case "":
			break;
		case "stop":
			return false;
		case "as":
			dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
			break;
		case "perm":
			player(words[1]).addPermission(words[2]);
			break;
		case "move":
			Player player = player(words[1]);
			Location from = player.getLocation();
			Location to = new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			to.setYaw(words.length > 5 ? Float.parseFloat(words[5]) : from.getYaw());
			to.setPitch(words.length > 6 ? Float.parseFloat(words[6]) : from.getPitch());
			// The player moves whatever the handlers do; Bukkit's PlayerMoveEvent can be cancelled
			// or given another destination, which this stub cannot.
			Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(player, from, to));
			player.setLocation(to);
			break;
		default:
			dispatch(Bukkit.getConsoleSender(), words);
		}
		return true;
	}

	private static void dispatch(CommandSender sender, String[] words){
		for(JavaPlugin plugin : plugins){
			PluginCommand command = plugin.getCommand(words[0]);
			if(command != null){
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	/**
	 * A player joins at first mention.
	 */
	public static Player player(String name){
		return players.computeIfAbsent(name, Player::new);
	}

	public static void schedule(BukkitRunnable task, long ticks){
		// A task scheduled again while pending just gets the new due tick; Bukkit's BukkitRunnable
		// throws IllegalStateException when scheduled twice.
		tasks.put(task, tick + ticks);
	}

	public static void cancel(BukkitRunnable task){
		// Cancelling a task that is not pending does nothing here; Bukkit's BukkitRunnable throws
		// IllegalStateException when it was never scheduled.
		tasks.remove(task);
	}

	/**
	 * Advances one tick and runs the tasks that are due, unless an earlier one cancelled them.
	 */
	public static void tick(){
		tick++;
		List<BukkitRunnable> due = new ArrayList<>();
		tasks.forEach((task, at) -> {
			if(at <= tick){
				due.add(task);
			}
		});
		for(BukkitRunnable task : due){
			if(tasks.remove(task) != null){
				task.run();
			}
		}
	}
}

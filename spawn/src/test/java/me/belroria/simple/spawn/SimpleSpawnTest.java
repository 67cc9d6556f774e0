/*
 * Checks the setspawn and spawn commands from a clean start: the config and the stored spawn file
 * are deleted before the plugin loads once for the class. Each test sends console lines and
 * compares the replies that one sender got with the expected lines.
 */
package me.belroria.simple.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.server.ConsoleServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A first start: no config.yml on disk yet, so /spawn teleports at once.
 */
class SimpleSpawnTest {

	static final String PREFIX = "§8[§aSpawn§8] ";
	static final String NO_PERMISSION = PREFIX + "§cYou do not have permission.";

	@BeforeAll
	static void start() throws Exception{
		Files.deleteIfExists(new File("plugins/Simple-Spawn", "config.yml").toPath());
		Files.deleteIfExists(Spawn.getFile().toPath());
		ConsoleServer.load(SimpleSpawnTest.class.getClassLoader());
	}

	/**
	 * Picks the named player's list for an "as" line and the console's list otherwise, clears it
	 * and returns it once the line has run, so it holds just this line's replies.
	 */
	static List<String> run(String line) throws Exception{
		List<String> messages = line.startsWith("as ") ? ConsoleServer.player(line.split(" ")[1]).getMessages() : Bukkit.getConsoleSender().getMessages();
		messages.clear();
		ConsoleServer.run(line);
		return messages;
	}

	@Test
	void refusesConsoleAndPlayersWithoutPermission() throws Exception{
		assertEquals(List.of(PREFIX + "§cOnly a player can do this."), run("setspawn"));
		assertEquals(List.of(PREFIX + "§cOnly a player can do this."), run("spawn"));
		// Bob joins at this first mention, with no permissions.
		assertEquals(List.of(NO_PERMISSION), run("as Bob setspawn"));
		assertEquals(List.of(NO_PERMISSION), run("as Bob spawn"));
	}

	@Test
	void spawnBeforeSetSpawnSaysItDoesNotExist() throws Exception{
		// Test order is not fixed, so the spawn stored by the setspawn test may already be on
		// disk.
		Files.deleteIfExists(Spawn.getFile().toPath());
		ConsoleServer.run("perm Alex simplespawn.spawn");
		assertEquals(List.of(PREFIX + "§cNo spawn has been set yet."), run("as Alex spawn"));
	}

	@Test
	void setSpawnStoresLocationAndSpawnTeleportsAtOnce() throws Exception{
		ConsoleServer.run("perm Steve simplespawn.setspawn");
		ConsoleServer.run("perm Steve simplespawn.spawn");
		ConsoleServer.run("move Steve 10.5 70 -3.25 90 15");
		assertEquals(List.of(PREFIX + "§7The spawn was set."), run("as Steve setspawn"));
		YamlConfiguration loc = YamlConfiguration.loadConfiguration(Spawn.getFile());
		assertEquals("world", loc.getString("Spawn.World"));
		assertEquals(List.of(10.5, 70.0, -3.25, 90.0, 15.0), List.of(loc.getDouble("Spawn.X"), loc.getDouble("Spawn.Y"),
				loc.getDouble("Spawn.Z"), loc.getDouble("Spawn.Yaw"), loc.getDouble("Spawn.Pitch")));

		ConsoleServer.run("move Steve 100 64 100 0 0");
		// The reply and the new location are checked with no tick in between, so the teleport
		// happened at once.
		assertEquals(List.of(PREFIX + "§7Welcome to the spawn."), run("as Steve spawn"));
		assertEquals("world 10.5 70.0 -3.25 yaw 90.0 pitch 15.0", ConsoleServer.player("Steve").getLocation().toString());
	}
}

/*
 * Checks the delayed /spawn tick by tick, with the spawn set once by start. Before each test Steve
 * moves to 0.2 64 0.2 and asks for /spawn, and the test then advances ticks by hand, moves him or
 * asks again. A delay of 5 seconds is 100 ticks at 20 a second, hence the count of 99 ticks and
 * then one more.
 */
package me.belroria.simple.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.server.ConsoleServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A later start: config.yml is on disk before the plugin loads, so Spawn.TeleportDelay applies.
 * Surefire runs this class in a JVM of its own.
 */
class DelayedSpawnTest {

	static final String PREFIX = "§8[§aSpawn§8] ";
	static final String SPAWN = "world 10.5 70.0 -3.25 yaw 90.0 pitch 15.0";
	static final Player steve = ConsoleServer.player("Steve");

	@BeforeAll
	static void start() throws Exception{
		File config = new File("plugins/Simple-Spawn", "config.yml");
		config.getParentFile().mkdirs();
		Files.copy(DelayedSpawnTest.class.getResourceAsStream("/config.yml"), config.toPath(), StandardCopyOption.REPLACE_EXISTING);
		ConsoleServer.load(DelayedSpawnTest.class.getClassLoader());
		ConsoleServer.run("perm Steve simplespawn.setspawn");
		ConsoleServer.run("perm Steve simplespawn.spawn");
		// Steve stands on the spawn point, with yaw 90 and pitch 15, before setspawn, so SPAWN is
		// where every teleport must end.
		ConsoleServer.run("move Steve 10.5 70 -3.25 90 15");
		ConsoleServer.run("as Steve setspawn");
	}

	@BeforeEach
	void leaveSpawnAndRequest() throws Exception{
		// Block 0 64 0, with yaw and pitch reset to 0, which the expected start location string
		// needs.
		ConsoleServer.run("move Steve 0.2 64 0.2 0 0");
		steve.getMessages().clear();
		ConsoleServer.run("as Steve spawn");
		assertEquals(List.of(PREFIX + "§7You will be teleported in §e5 §7seconds. Do not move."), steve.getMessages());
		steve.getMessages().clear();
	}

	static void ticks(int count){
		for(int i = 0; i < count; i++){
			ConsoleServer.tick();
		}
	}

	/**
	 * The pending request teleports on its 100th tick, not before, with one welcome.
	 */
	static void assertTeleportOnTheHundredthTick(){
		ticks(99);
		assertEquals("world 0.2 64.0 0.2 yaw 0.0 pitch 0.0", steve.getLocation().toString());
		ticks(1);
		assertEquals(SPAWN, steve.getLocation().toString());
		assertEquals(List.of(PREFIX + "§7Welcome to the spawn."), steve.getMessages());
	}

	@Test
	void teleportsAfterTheDelay(){
		assertTeleportOnTheHundredthTick();
	}

	@Test
	void moveToAnotherBlockCancels() throws Exception{
		// 1.2 floors to block x 1, not 0, so this is another block; yaw and pitch stay 0 as none
		// are given. The 100 ticks show no teleport follows later.
		ConsoleServer.run("move Steve 1.2 64 0.2");
		ticks(100);
		assertEquals("world 1.2 64.0 0.2 yaw 0.0 pitch 0.0", steve.getLocation().toString());
		assertEquals(List.of(PREFIX + "§cYou moved, so the teleport was cancelled."), steve.getMessages());
	}

	@Test
	void secondRequestReplacesThePendingOne() throws Exception{
		// Halfway through the first delay; the helper then shows the first request does not fire
		// at its own 100th tick, 50 ticks into the helper's 99.
		ticks(50);
		ConsoleServer.run("as Steve spawn");
		steve.getMessages().clear();
		assertTeleportOnTheHundredthTick();
	}

	@Test
	void turnWithinTheSameBlockDoesNotCancel() throws Exception{
		// 0.9 64.5 0.7 floors to the same block 0 64 0, so only a turn and a step inside the block
		// happen.
		ConsoleServer.run("move Steve 0.9 64.5 0.7 180 45");
		ticks(100);
		assertEquals(SPAWN, steve.getLocation().toString());
		assertEquals(List.of(PREFIX + "§7Welcome to the spawn."), steve.getMessages());
	}
}

/*
 * Drives the portal plugin through the console server stub, loading it once for the whole class
 * after its config.yml is deleted. Each test runs commands as the player Steve and compares the
 * replies. The console's list keeps every message for the whole run, so tests index it from its
 * start or its end. After each test the classpath's config.yml is copied over the file on disk, so
 * edits in one test never reach the next.
 */
package me.belroria.simple.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.server.ConsoleServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SimplePortalTest {

	static final File config = new File("plugins/Simple-Portal", "config.yml");
	static final List<String> console = Bukkit.getConsoleSender().getMessages();

	@BeforeAll
	static void start() throws Exception{
		Files.deleteIfExists(config.toPath());
		ConsoleServer.load(SimplePortalTest.class.getClassLoader());
	}

	@AfterEach
	void restoreConfig() throws Exception{
		Files.copy(SimplePortalTest.class.getResourceAsStream("/config.yml"), config.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Clears Steve's own list, runs the command as him and returns that same list, so it holds
	 * only this command's replies; Steve is given no permissions, so the commands need none.
	 */
	static List<String> steve(String line) throws Exception{
		List<String> messages = ConsoleServer.player("Steve").getMessages();
		messages.clear();
		ConsoleServer.run("as Steve " + line);
		return messages;
	}

	@Test
	void enableWritesConfigAndLogsDescription(){
		assertTrue(config.exists());
		assertEquals(List.of("§7[SP] §7Version: §e1.0", "§7[SP] §7Author: §e[Belroria]", "§7[SP] §7Website: §ewww.example.com",
				"§7Simple-Portal was enabled."), console.subList(0, 4));
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {"skype|Skype: §eexample.user", "forum|Forum: §eforum.example.com", "website|Website: §ewww.example.com",
			"youtube|YouTube: §eyoutube.example.com/example", "teamspeak|TeamSpeak: §ets.example.com", "twitter|Twitter: §e@example",
			"facebook|Facebook: §efacebook.example.com/example"})
	void eachCommandSendsItsLines(String command, String line) throws Exception{
		assertEquals(List.of("§7[SP] §7" + line), steve(command));
	}

	@Test
	void configEditsApplyOnNextUse() throws Exception{
		// Edits the file the running plugin reads with no reload command, so the checks below show
		// it rereads the file on each use: "&c" becomes "§c", and %PREFIX% in Motd becomes the new
		// prefix.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		cfg.set("twitter.Active", false);
		cfg.set("Config.Prefix", "&c[New] ");
		cfg.set("Motd", "%PREFIX%&aHello");
		cfg.save(config);
		assertEquals(List.of(), steve("twitter"));
		assertEquals(List.of("§c[New] §7Skype: §eexample.user"), steve("skype"));
		assertEquals("§c[New] §aHello", SimplePortal.get("Motd"));
	}

	@Test
	void disableLogsItsLines(){
		ConsoleServer.disable();
		// With ten lines, say, entries 6 to 8 must equal entries 0 to 2 (version, author and
		// website) and entry 9 is the disabled line.
		assertEquals(console.subList(0, 3), console.subList(console.size() - 4, console.size() - 1));
		assertEquals("§7Simple-Portal was disabled.", console.get(console.size() - 1));
	}
}

/*
 * Runs the ArmorWatch plug-in inside the stub Server and checks, from what the stubs print, how it
 * guards armor slots and answers the /armorwatch command. Before each test, System.out is swapped
 * for a buffer, and Steve and the operator Op join world. type clears the buffer, builds the
 * server on first use with the worlds world and ArenaOfAlatar, feeds it console lines and returns
 * the printed text; config() reads the saved config.yml from the temporary folder. Outputs are
 * compared exactly, so message wording, colour codes and print order all matter.
 */
package com.velrevia.ArmorWatch;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArmorWatchTest
{
	static final String CLICK = "click Steve armor diamond_chestplate";
	/**
	 * Expected output of a blocked click, in this order: the inventory closes, two click sounds
	 * play, Steve gets the red warning, and the stub prints its verdict.
	 */
	static final String BLOCKED = "Steve's inventory closed\nSteve hears CLICK1\nSteve hears CLICK2\nto Steve: " + RED + "You are not allowed to take of your armor in this world.\nclick cancelled\n";
	static final String USAGE = "to Op: /armorwatch <add|remove|option|reload|help>\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final PrintStream console = System.out;
	Server server;

	@Before
	public void start() throws Exception
	{
		// Autoflush, and UTF-8 to match the decoding in type, so the section-sign colour codes
		// compare exactly.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		type("join Steve world", "join Op world", "op Op");
	}

	@After
	public void stop()
	{
		System.setOut(console);
	}

	String type(String... lines) throws Exception
	{
		// Only the output of these lines is returned, except that the first call also captures
		// what the server prints while it is built.
		out.reset();
		if (server == null)
		{
			server = new Server(folder.getRoot(), "world", "ArenaOfAlatar");
		}
		for (String line : lines)
		{
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	String config() throws Exception
	{
		return new String(Files.readAllBytes(folder.getRoot().toPath().resolve("ArmorWatch/config.yml")));
	}

	@Test
	public void enableKeepsValuesAndDisableLogs() throws Exception
	{
		assertTrue(type("chat Op /armorwatch option Lightning false", "stop").endsWith("false\n[ArmorWatch] ArmorWatch is now disabled\n"));
		// Forgetting the server makes type build a new one on the same folder, so the expected
		// config shows that Lightning stays false after a restart.
		server = null;
		assertEquals("[ArmorWatch] ArmorWatch has been enabled\n", type());
		assertEquals("# Configuration for ArmorWatch: Configure Options Below!\n\nConfig:\n  DisabledWorlds:\n  - ArenaOfAlatar\n  CreativeMode: true\n  Lightning: false\n", config());
	}

	@Test
	public void armorGuard() throws Exception
	{
		assertEquals("lightning in world\n" + BLOCKED, type(CLICK));
		// Six allowed clicks: no item, air, a container slot, a player in ArenaOfAlatar, the
		// operator, and a creative-mode player; join and gamemode print nothing.
		assertEquals("click allowed\nclick allowed\nclick allowed\nclick allowed\nclick allowed\nclick allowed\n", type("click Steve armor", "click Steve armor air", "click Steve container diamond_chestplate", "join Ann ArenaOfAlatar", "click Ann armor diamond_chestplate", "click Op armor diamond_chestplate", "gamemode creative Steve", CLICK));
		assertTrue(type("chat Op /armorwatch option CreativeMode", CLICK).endsWith("false\nlightning in world\n" + BLOCKED));
		assertTrue(type("chat Op /armorwatch option Lightning", CLICK).endsWith("false\n" + BLOCKED));
	}

	@Test
	public void addAndRemove() throws Exception
	{
		assertTrue(type("chat Op /armorwatch add Nether").contains("World does not exist"));
		type("chat Op /armorwatch add world", "chat Op /armorwatch add world");
		assertTrue(config().contains("- world"));
		assertEquals("to Op: " + GREEN + "World(world) has been removed from the disabled world list.\n", type("chat Op /armorwatch remove world"));
		assertFalse(config().contains("- world"));
		assertTrue(type("chat Op /armorwatch remove world").contains("World not found"));
	}

	@Test
	public void option() throws Exception
	{
		type("chat Op /armorwatch option Lightning false", "chat Op /armorwatch option CreativeMode false", "chat Op /armorwatch option CreativeMode true");
		assertTrue(config().contains("Lightning: false\n  CreativeMode: true"));
		assertEquals("to Op: " + RED + "Options: true or false\n" + USAGE, type("chat Op /armorwatch option Lightning yes"));
		assertTrue(type("chat Op /armorwatch option Speed").contains("Option Speed does not exist."));
		assertTrue(type("chat Op /armorwatch option help").contains("Possible Options:"));
	}

	@Test
	public void reloadRereadsTheFile() throws Exception
	{
		Files.write(folder.getRoot().toPath().resolve("ArmorWatch/config.yml"), config().replace("ArenaOfAlatar", "world").getBytes());
		// The first click still uses the loaded list and is cancelled; only after reload does the
		// edited list apply and the click pass.
		assertTrue(type(CLICK, "chat Op /armorwatch reload", CLICK).endsWith("click cancelled\nto Op: " + GREEN + "Configuration for Armor Watch RELOADED\nclick allowed\n"));
	}

	@Test
	public void guards() throws Exception
	{
		assertTrue(type("chat Op /armorwatch help").contains("/armorwatch remove [WorldName]"));
		assertEquals("to console: /armorwatch commands are designed to be executed in game-only.\n", type("/armorwatch help"));
		assertEquals("to Steve: " + RED + "Insufficient Permissions\n", type("chat Steve /armorwatch help"));
		String wrong = "to Op: " + DARK_RED + "Incorrect Formatting for ArmorWatch Command.\n" + USAGE;
		// A missing subcommand and an unknown one both give the same error, followed by the usage
		// line.
		assertEquals(wrong + wrong, type("chat Op /armorwatch", "chat Op /armorwatch fly"));
	}
}

package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ccTest
{
	/**
	 * Every plug-in message checked here starts with this prefix, with the config's & codes
	 * already turned into section signs.
	 */
	static final String PREFIX = "§8[§bChatColor§8] ";
	static final String ENABLED = PREFIX + "§aYour chat colour is on.";

	@TempDir
	File folder;
	Server server;
	/**
	 * Steve may use both commands but only the red and rainbow colours, so tests that need another
	 * colour use another player.
	 */
	Player steve = new Player("Steve", "fissioncc.use", "fissioncc.reload", "cc.use.red", "cc.use.rainbow");

	@BeforeEach
	void start() throws Exception
	{
		// Building the server enables the plug-in, which is how config.yml already exists before
		// any test body runs.
		server = new Server(folder);
	}

	void editConfig(String from, String to) throws IOException
	{
		Path path = new File(folder, "plugins/cc/config.yml").toPath();
		String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		// A plain replace changes every match, so ": true" becomes ": false" on each line that has
		// it.
		Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	void pick(Player player, int slot)
	{
		server.command(player, "/cc");
		// The click lands on whatever inventory the player has open, so it relies on /cc having
		// just opened the menu.
		server.click(player, slot);
	}

	@Test
	void enableSavesTheConfigAndListensToClicksAndChat()
	{
		assertTrue(new File(folder, "plugins/cc/config.yml").isFile());
		pick(steve, 10);
		assertEquals(Arrays.asList(ENABLED), steve.getMessages());
		assertEquals("<Steve> §chello", server.chat(steve, "hello"));
	}

	@Test
	void ccOpensTheMenuOrClearsTheColour()
	{
		server.command(steve, "/cc");
		Inventory menu = steve.getOpenInventory();
		assertEquals("§8Chat colours", menu.getTitle());
		int filled = 0;
		for (int slot = 0; slot < menu.getSize(); slot++)
		{
			if (menu.getItem(slot) != null)
			{
				filled++;
			}
		}
		// Exactly the thirteen slots listed next hold items, and every other slot is empty.
		assertEquals(13, filled);
		for (int slot : new int[] {10, 11, 12, 13, 14, 15, 16, 20, 21, 22, 23, 24, 31})
		{
			assertNotNull(menu.getItem(slot));
		}
		ItemMeta pink = menu.getItem(23).getItemMeta();
		assertEquals("§dPink", pink.getDisplayName());
		assertEquals(Arrays.asList("§7Chat in pink"), pink.getLore());
		assertEquals(Collections.emptyList(), steve.getMessages());

		server.click(steve, 10);
		server.command(steve, "/cc");
		// With a colour already chosen, /cc turns the colour off instead of opening the menu.
		assertNull(steve.getOpenInventory());
		assertEquals(Arrays.asList(ENABLED, PREFIX + "§cYour chat colour is off."), steve.getMessages());
		assertEquals("<Steve> hello", server.chat(steve, "hello"));
	}

	@Test
	void reloadReadsTheConfigAgain() throws IOException
	{
		editConfig("&aThe config has been reloaded.", "&eReloaded.");
		editConfig("&cRed", "&4Red");
		server.command(steve, "/cc reload");
		assertEquals(Arrays.asList(PREFIX + "§eReloaded."), steve.getMessages());

		pick(steve, 10);
		assertEquals(Arrays.asList(PREFIX + "§eReloaded.", ENABLED), steve.getMessages());
	}

	@Test
	void aClickIsCancelledAndTakesOnlyAnAllowedColour()
	{
		server.command(steve, "/cc");
		// The click is cancelled, and the menu closes once a colour is taken.
		assertTrue(server.click(steve, 10).isCancelled());
		assertNull(steve.getOpenInventory());
		assertEquals(Arrays.asList(ENABLED), steve.getMessages());

		Player alex = new Player("Alex", "fissioncc.use");
		// Alex lacks cc.use.red, so slot 10 is refused and his chat stays plain.
		pick(alex, 10);
		assertEquals(Arrays.asList(PREFIX + "§cYou do not have permission to use that colour."), alex.getMessages());
		assertEquals("<Alex> hi", server.chat(alex, "hi"));
	}

	@Test
	void eachPlayerChatsInTheirOwnColour()
	{
		Player alex = new Player("Alex", "fissioncc.use", "cc.use.aqua");
		pick(steve, 10);
		pick(alex, 11);
		assertEquals("<Steve> §chi", server.chat(steve, "hi"));
		assertEquals("<Alex> §bhi", server.chat(alex, "hi"));
	}

	@Test
	void rainbowDrawsFromThePoolTheConfigLeavesOn() throws IOException
	{
		editConfig(": true", ": false");
		server.command(steve, "/cc reload");
		pick(steve, 31);
		String line = "the quick brown fox jumps over the lazy dog";
		// With every boolean in the config off, each letter carries §7 or §m and the spaces carry
		// no code.
		assertTrue(server.chat(steve, line).matches("<Steve> (§[7m][a-z]| )+"));

		editConfig(" red: false", " red: true");
		server.command(steve, "/cc reload");
		// Turning red back on lets §c appear among the letters' codes.
		assertTrue(server.chat(steve, line).contains("§c"));
	}

	@Test
	void refusedCommands()
	{
		CommandSender console = new CommandSender("CONSOLE");
		server.command(console, "/cc");
		assertEquals(Arrays.asList(PREFIX + "§cThis command can only be run by a player."), console.getMessages());

		Player alex = new Player("Alex");
		server.command(alex, "/cc");
		server.command(alex, "/cc reload");
		// An unknown argument makes onCommand return false, so the server sends the usage from
		// plugin.yml.
		server.command(steve, "/cc list");
		assertNull(alex.getOpenInventory());
		// Alex has no permissions, and his two commands together leave him a single usage line and
		// no menu.
		assertEquals(Arrays.asList("/cc [reload]"), alex.getMessages());
		assertEquals(Arrays.asList("/cc [reload]"), steve.getMessages());
	}

	@Test
	void aClickOutsideTheMenuIsLeftAlone()
	{
		steve.openInventory(server.createInventory(steve, 9, "Chest"));
		// The plug-in leaves clicks in other inventories uncancelled.
		assertFalse(server.click(steve, 0).isCancelled());
	}
}

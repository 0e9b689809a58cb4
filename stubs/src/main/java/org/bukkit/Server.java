// Stand-in for a Bukkit server, written for this plug-in: not the real one. It loads the plug-in that
// plugin.yml on the class path names, runs its commands and fires its events.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final File folder;
	private final Map<String, Object> description;
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	// Starts the server in this folder: reads plugin.yml, creates its main class and enables it.
	public Server(File folder) throws IOException, ReflectiveOperationException
	{
		this.folder = folder;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(in);
		}
		plugin = JavaPlugin.load(this, (String) description.get("main"));
		plugin.onEnable();
	}

	// The plug-in's data folder: plugins/<name in plugin.yml>.
	public File getPluginFolder()
	{
		return new File(folder, "plugins/" + description.get("name"));
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Inventory createInventory(Player owner, int size, String title)
	{
		return new Inventory(size, title);
	}

	// Runs a typed command line such as "/cc reload"; a false from onCommand sends the usage from plugin.yml.
	public void command(CommandSender sender, String line)
	{
		String[] words = line.substring(1).split(" ");
		String name = words[0].toLowerCase();
		Map<?, ?> command = (Map<?, ?>) ((Map<?, ?>) description.get("commands")).get(name);
		if (command == null)
		{
			sender.sendMessage("Unknown command.");
		}
		else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length)))
		{
			sender.sendMessage((String) command.get("usage"));
		}
	}

	// Fires a chat line and gives it as broadcast.
	public String chat(Player player, String message)
	{
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		return "<" + player.getName() + "> " + event.getMessage();
	}

	// Fires a click on a slot of the player's open inventory.
	public InventoryClickEvent click(Player player, int slot)
	{
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
		pluginManager.callEvent(event);
		return event;
	}
}

// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	private static Server loading;

	// Set before the subclass's own fields, so that they may already read the config.
	private final Server server = loading;
	private final File configFile = new File(server.getPluginFolder(), "config.yml");
	private final Logger logger = Logger.getLogger(getClass().getSimpleName());
	private FileConfiguration config;

	// Creates the main class of a plug-in that this server loads.
	public static JavaPlugin load(Server server, String mainClass) throws ReflectiveOperationException
	{
		loading = server;
		return (JavaPlugin) Class.forName(mainClass).getDeclaredConstructor().newInstance();
	}

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	// Copies the bundled config.yml to the data folder unless one is there.
	public void saveDefaultConfig()
	{
		if (!configFile.exists())
		{
			try (InputStream bundled = bundledConfig())
			{
				configFile.getParentFile().mkdirs();
				Files.copy(bundled, configFile.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	// Reads the data folder's config.yml, with the bundled one as defaults.
	public void reloadConfig()
	{
		try (InputStream bundled = bundledConfig())
		{
			Object values = null;
			if (configFile.exists())
			{
				values = new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
			}
			config = new FileConfiguration(values, new Yaml().load(bundled));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private InputStream bundledConfig()
	{
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
}

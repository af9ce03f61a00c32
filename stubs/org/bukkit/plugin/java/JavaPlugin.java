// Stands in for the Bukkit API: a plug-in, with its logger and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	private String name;
	private Server server;
	private File configFile;
	private Logger logger;
	private FileConfiguration config;

	/**
	 * Bukkit sets up a plug-in itself when loading it; here the server must call init before
	 * onEnable.
	 */
	public void init(String name, Server server, File dataFolder)
	{
		this.name = name;
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		logger = new Logger(name, null)
		{
			@Override
			public void log(LogRecord record)
			{
				System.out.println("[" + getName() + "] " + record.getMessage());
			}
		};
	}

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public String getName()
	{
		return name;
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void saveConfig()
	{
		configFile.getParentFile().mkdirs();
		try
		{
			getConfig().save(configFile);
		}
		catch (IOException e)
		{
			logger.severe(e.toString());
		}
	}

	public void reloadConfig()
	{
		// Unlike Bukkit, no defaults are taken from a config.yml packed in the plug-in jar.
		config = new FileConfiguration(configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration());
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}

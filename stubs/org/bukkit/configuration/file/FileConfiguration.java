// Stands in for the Bukkit API: a config, handed on to yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;

/**
 * Bukkit's FileConfiguration is abstract; this one is concrete and hands each call to a wrapped
 * YamlConfiguration.
 */
public class FileConfiguration
{
	private final YamlConfiguration yaml;

	public FileConfiguration(YamlConfiguration yaml)
	{
		this.yaml = yaml;
	}

	public YamlConfigurationOptions options()
	{
		return yaml.options();
	}

	public void addDefault(String path, Object value)
	{
		yaml.addDefault(path, value);
	}

	public void set(String path, Object value)
	{
		yaml.set(path, value);
	}

	public List<String> getStringList(String path)
	{
		return yaml.getStringList(path);
	}

	public boolean getBoolean(String path)
	{
		return yaml.getBoolean(path);
	}

	public void save(File file) throws IOException
	{
		yaml.save(file);
	}
}

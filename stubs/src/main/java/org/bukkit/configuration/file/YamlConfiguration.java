// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): reads and writes real YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	// a missing file gives an empty configuration, an unreadable one is reported and gives one too
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		return config;
	}

	@Override
	protected String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(map);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void loadFromString(String contents) throws InvalidConfigurationException {
		Object input;
		try {
			input = new Yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if (input != null && !(input instanceof Map))
			throw new InvalidConfigurationException("Top level is not a Map.");
		map.clear();
		if (input != null)
			map.putAll((Map<String, Object>) input);
	}
}

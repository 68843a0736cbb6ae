// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): values under dotted paths,
// with defaults that a read falls back on and that a save writes too once copyDefaults is set.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration extends ConfigurationSection {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	protected FileConfiguration() { super(new LinkedHashMap<>()); }

	protected abstract String saveToString();
	protected abstract void loadFromString(String contents) throws InvalidConfigurationException;

	private Object find(String path) {
		Object value = map;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	/**
	 * Defaults are matched by their whole path only. Bukkit instead builds a nested default
	 * configuration with addDefault, so there a path above a default, such as A for A.B, gives
	 * that default section rather than null.
	 */
	public Object get(String path) {
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public long getLong(String path) { return get(path) instanceof Number n ? n.longValue() : 0; }
	public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
	public List<?> getList(String path) { return get(path) instanceof List<?> list ? list : null; }

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				if (value == null)
					return;
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null)
			section.remove(keys[keys.length - 1]);
		else
			section.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public Options options() { return options; }

	public void save(File file) throws IOException {
		if (options.copyDefaults)
			defaults.forEach((path, value) -> {
				if (find(path) == null)
					set(path, value);
			});
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), saveToString());
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	public static class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}

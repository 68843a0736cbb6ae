// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): a section of a YAML file, a map of keys to values and to further sections.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	@SuppressWarnings("unchecked")
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		map.forEach((key, value) -> {
			keys.add(key);
			if (deep && value instanceof Map)
				for (String child : new ConfigurationSection((Map<String, Object>) value).getKeys(true))
					keys.add(key + "." + child);
		});
		return keys;
	}
}

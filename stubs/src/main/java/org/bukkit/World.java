// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): a world is only its name.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) { this.name = name; }
	public String getName() { return name; }
}

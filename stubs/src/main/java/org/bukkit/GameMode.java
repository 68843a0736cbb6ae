// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	// 0 survival, 1 creative, 2 adventure, 3 spectator
	public static GameMode getByValue(int value) { return value >= 0 && value < values().length ? values()[value] : null; }
}

// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}

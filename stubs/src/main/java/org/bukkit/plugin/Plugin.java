// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.plugin;

public interface Plugin {
}

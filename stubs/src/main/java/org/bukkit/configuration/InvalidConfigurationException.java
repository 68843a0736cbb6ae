// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(String message) { super(message); }
}

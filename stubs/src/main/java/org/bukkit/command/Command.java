// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) { this.name = name; }
	public String getName() { return name; }
}

// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {}
	public void onDisable() {}

	// null for a command that plugin.yml lacks
	public PluginCommand getCommand(String name) { return getServer().commands.get(name.toLowerCase()); }
	public Server getServer() { return Bukkit.getServer(); }

	// would reread the plugin's own config.yml, which Core never reads (it keeps its files itself)
	public void reloadConfig() {}
}

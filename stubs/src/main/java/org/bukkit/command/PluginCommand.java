// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): a command of plugin.yml and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) { super(name); }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public CommandExecutor getExecutor() { return executor; }
}

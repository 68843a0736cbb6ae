// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	boolean hasPermission(String permission);
	boolean isOp();
	String getName();
}

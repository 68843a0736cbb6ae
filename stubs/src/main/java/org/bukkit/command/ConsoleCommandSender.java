// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): the server console, which may do everything; what it is told is printed and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[CONSOLE] " + message.replaceAll("§.", ""));
	}

	public boolean hasPermission(String permission) { return true; }
	public boolean isOp() { return true; }
	public String getName() { return "CONSOLE"; }
}

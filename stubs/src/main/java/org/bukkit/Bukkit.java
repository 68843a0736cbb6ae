// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): forwards to the stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Unlike Bukkit, which throws UnsupportedOperationException once a server is already set, this
	 * stub lets any later call replace the server.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static String getServerName() { return server.name; }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.players; }
	public static int getMaxPlayers() { return server.maxPlayers; }
	public static void setDefaultGameMode(GameMode mode) { server.defaultGameMode = mode; }
	public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatchCommand(sender, line); }
	public static ConsoleCommandSender getConsoleSender() { return server.console; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(holder, size, title); }
	public static void reload() { server.reload(); }
}

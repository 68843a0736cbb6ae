// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): a plain class whose fields keep
// what the player was told and has undergone; each such thing is printed with the player's name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

import standin.BungeeCord;

public class Player implements CommandSender, InventoryHolder {
	private final String name;
	private final UUID uuid;
	private final boolean op;
	private final List<String> permissions;
	private String displayName;
	private Location location;
	private GameMode gameMode;
	public final List<String> messages = new ArrayList<>();
	public String listName, header, footer, kickMessage;
	public boolean allowFlight, flying;
	public Inventory inventory;
	public Vector velocity;

	public Player(String name, boolean op, String[] permissions, Location location, GameMode gameMode) {
		this.name = displayName = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.op = op;
		this.permissions = Arrays.asList(permissions);
		this.location = location;
		this.gameMode = gameMode;
	}

	private void print(String what) { System.out.println("[" + name + "] " + what.replaceAll("§.", "")); }

	public String getName() { return name; }
	public UUID getUniqueId() { return uuid; }
	public boolean isOp() { return op; }
	public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public void setPlayerListName(String name) { listName = name; }
	public Location getLocation() { return location; }
	public GameMode getGameMode() { return gameMode; }

	public void sendMessage(String message) {
		messages.add(message);
		print(message);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		this.header = header;
		this.footer = footer;
		print("tab list: " + header + " / " + footer.replace("\n", " / "));
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		print("may fly: " + flight);
	}

	public void setFlying(boolean value) {
		flying = value;
		print("flying: " + value);
	}

	public boolean teleport(Location to) {
		location = to;
		print("teleported to " + to);
		return true;
	}

	// takes effect once the event being handled is over, with a PlayerQuitEvent
	public void kickPlayer(String message) {
		kickMessage = message;
		print("kicked: " + message.replace("\n", " "));
		Bukkit.getServer().kick(this);
	}

	public void openInventory(Inventory inventory) {
		this.inventory = inventory;
		print("opens inventory " + inventory.title);
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		print("game mode " + mode);
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		print("velocity " + velocity);
	}

	// as on a server, only on a channel that the plugin registered; the proxy reads it
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getServer().getMessenger().outgoing.contains(channel))
			throw new IllegalArgumentException("Attempted to send a plugin message through the unregistered channel " + channel);
		BungeeCord.receive(this, channel, message);
	}

	public boolean performCommand(String command) { return Bukkit.dispatchCommand(this, command); }

	// a line with '/' is a command; else it goes to everyone, unless a listener cancels it
	public void chat(String message) {
		if (message.startsWith("/")) {
			performCommand(message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			for (Player to : Bukkit.getOnlinePlayers())
				to.sendMessage(String.format(event.getFormat(), displayName, message));
	}
}

// Stand-in for the Bukkit server (no Bukkit/Spigot server or API is served here): a plain host that
// starts the plugin that the plugin.yml on the classpath names, keeps its players, commands and listeners,
// and lets players join, quit and be kicked as a server does.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final String name = "Lobby";
	public final int maxPlayers = 20;
	public GameMode defaultGameMode = GameMode.SURVIVAL;
	public final World world = new World("world");
	public final List<Player> players = new ArrayList<>();
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	public final PluginManager pluginManager = new PluginManager();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Player> kicked = new ArrayList<>();
	private Messenger messenger;
	public JavaPlugin plugin;

	public Server() { Bukkit.setServer(this); }

	// reads plugin.yml, makes its commands known, creates the main class and enables it
	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands.clear();
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, properties) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			if (properties != null && properties.get("aliases") != null)
				properties.get("aliases").forEach(alias -> commands.put(alias, command));
		});
		messenger = new Messenger();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	// disables the plugin, drops its listeners and executors and enables a new instance
	public void reload() {
		plugin.onDisable();
		pluginManager.listeners.clear();
		try {
			start();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Messenger getMessenger() { return messenger; }

	public World getWorld(String name) { return name.toLowerCase().equals(world.getName()) ? world : null; }

	// an exact name first, else the shortest online name that starts with it
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players)
			if (player.getName().equalsIgnoreCase(name))
				return player;
			else if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length()))
				found = player;
		return found;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// A command with no executor does nothing here, while Bukkit's falls back on the plugin's
		// onCommand; the executor's result is ignored, while Bukkit sends the command's usage on
		// false.
		if (command.getExecutor() != null)
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	// a joining player starts at the spawn in the default game mode
	public Player join(String name, boolean op, String... permissions) {
		Player player = new Player(name, op, permissions, new Location(world, 0, 64, 0, 0, 0), defaultGameMode);
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null)
			players.forEach(to -> to.sendMessage(event.getJoinMessage()));
		return player;
	}

	public void quit(Player player) {
		if (!players.remove(player))
			return;
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		if (event.getQuitMessage() != null)
			players.forEach(to -> to.sendMessage(event.getQuitMessage()));
	}

	public void kick(Player player) {
		if (!kicked.contains(player))
			kicked.add(player);
		if (pluginManager.depth == 0)
			settleKicks();
	}

	public void settleKicks() {
		while (!kicked.isEmpty())
			quit(kicked.remove(0));
	}

	// what a client's server list shows
	public String ping() {
		ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
		pluginManager.callEvent(event);
		return event.getMotd();
	}
}

/*
 * Runs the plugin: the three YAML files under plugins/Core load when the class is initialized,
 * then onEnable writes their defaults, loads ServerSigns, binds command executors, registers the
 * listeners including itself and opens the BungeeCord channel. Its static fields are shared state
 * used by other classes, such as name as a message prefix, name_cfg as the nickname pool and pl
 * through getPlugin. It also rebuilds the server-list MOTD from motd.yml on every ping.
 */
package eu.melnolia.core.system;

import eu.melnolia.core.command.CommandBan;
import eu.melnolia.core.command.CommandFly;
import eu.melnolia.core.command.CommandGameMode;
import eu.melnolia.core.command.CommandNick;
import eu.melnolia.core.command.CommandWarp;
import eu.melnolia.core.sings.InteractWithSignEvent;
import eu.melnolia.core.sings.ServerSigns;
import eu.melnolia.core.sings.SignBreackEvent;
import eu.melnolia.core.sings.SignPlaceEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Set in onEnable and cleared in onDisable; getPlugin returns it, so it is null outside that
	 * window.
	 */
	public static Plugin pl;

	public static File config_file = new File("plugins//Core//Config.yml");
	/**
	 * Loaded during class initialization, before onEnable runs; a missing file yields an empty
	 * configuration.
	 */
	public static FileConfiguration config_cfg = YamlConfiguration.loadConfiguration(config_file);

	public static File motd_file = new File("plugins//Core//motd.yml");
	public static FileConfiguration motd_cfg = YamlConfiguration.loadConfiguration(motd_file);

	public static File name_file = new File("plugins//Core//nicknames.yml");
	public static FileConfiguration name_cfg = YamlConfiguration.loadConfiguration(name_file);

	/**
	 * Prefix placed before the player messages in SignPlaceEvent and Nick.
	 */
	public static String name = "[!] ";

	public static String serverName = Bukkit.getServerName();
	/**
	 * Read at class load, when the key may not exist yet; onEnable reads it again once save has
	 * added the default.
	 */
	public static String networkName = config_cfg.getString("NetworkName");

	public void onEnable()
	{
		// Set first so getPlugin works for anything enable calls afterwards.
		pl = this;

		Bukkit.setDefaultGameMode(GameMode.ADVENTURE);
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "difficulty 0");

		// Runs before networkName is re-read so the Unknown default applies when Config.yml lacks
		// the key.
		save();
		networkName = config_cfg.getString("NetworkName");
		
		ServerSigns.loadFiles();
		
		regCommands();
		regEvents();

		// InteractWithSignEvent sends on this channel, and Bukkit rejects plugin messages on
		// channels not registered as outgoing.
		this.getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	}

	@EventHandler
	public void setMotd(ServerListPingEvent e)
	{
		try
		{
			// Reloaded on every server-list ping so edits to motd.yml show up without a restart.
			motd_cfg.load(motd_file);
		} catch (IOException | InvalidConfigurationException e1)
		{
			e1.printStackTrace();
		}

		// & is turned into § before placeholders are filled, so an & inside serverName or
		// networkName stays literal; for example [onlineplayer]/[maxplayer] with 3 of 20 players
		// online becomes 3/20.
		String Line1 = motd_cfg.getString("Motd.Line_1").replace("&", "§").replace("[arrow-left]", "«")
				.replace("[arrow-right]", "»").replace("[onlineplayer]", Bukkit.getOnlinePlayers().size() + "")
				.replace("[maxplayer]", Bukkit.getMaxPlayers() + "").replace("[servername]", serverName)
				.replace("[networkname]", networkName);
		String Line2 = motd_cfg.getString("Motd.Line_2").replace("&", "§").replace("[arrow-left]", "«")
				.replace("[arrow-right]", "»").replace("[onlineplayer]", Bukkit.getOnlinePlayers().size() + "")
				.replace("[maxplayer]", Bukkit.getMaxPlayers() + "").replace("[servername]", serverName)
				.replace("[networkname]", networkName);
		// The newline splits the MOTD into the two rows the server list shows.
		String motd = Line1 + "\n" + Line2;

		e.setMotd(motd);
	}

	public void regCommands()
	{
		// One CommandWarp instance per command name; each name must be declared in the plugin
		// description for getCommand to return it.
		CommandWarp cmd_del_warp = new CommandWarp();
		getCommand("delwarp").setExecutor(cmd_del_warp);
		CommandWarp cmd_set_warp = new CommandWarp();
		getCommand("setwarp").setExecutor(cmd_set_warp);
		CommandWarp cmd_warp = new CommandWarp();
		getCommand("warp").setExecutor(cmd_warp);
		CommandFly cmd_fly = new CommandFly();
		getCommand("fly").setExecutor(cmd_fly);
		CommandBan cmd_ban = new CommandBan();
		getCommand("tempban").setExecutor(cmd_ban);
		CommandNick cmd_nick = new CommandNick();
		getCommand("nick").setExecutor(cmd_nick);
		CommandGameMode cmd_gamemode = new CommandGameMode();
		getCommand("gamemode").setExecutor(cmd_gamemode);
	}

	public void regEvents()
	{
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new ItemFunktion(), this);
		pm.registerEvents(new Block(), this);
		pm.registerEvents(new SignPlaceEvent(), this);
		pm.registerEvents(new SignBreackEvent(), this);
		pm.registerEvents(new InteractWithSignEvent(), this);
		pm.registerEvents(new WartungsMode(), this);
		pm.registerEvents(new JumpPads(), this);
		pm.registerEvents(new ChangeTagOnJoin(), this);
		pm.registerEvents(new Chat(), this);
		// A separate instance from the tempban executor, registered for its event handlers.
		pm.registerEvents(new CommandBan(), this);
		// Registers setMotd on this class.
		pm.registerEvents(this, this);
	}

	public void reloadConfigs()
	{
		// Reloads the JavaPlugin-managed config, a different object from the static config_cfg.
		reloadConfig();
	}

	public static void save()
	{
		// copyDefaults(true) makes save write defaults into the file for missing keys while
		// keeping values already there.
		motd_cfg.options().copyDefaults(true);

		motd_cfg.addDefault("Motd.Line_1", "     &9Blockhaven-Server-Network &8&l[&d&l1.8&8&l]");
		motd_cfg.addDefault("Motd.Line_2",
				"&6&l[arrow-right] &bNew: &6Monopoly§r, &cBed&fwars&r, &aHalloween-Lobby&r &6&l[arrow-left]");

		name_cfg.options().copyDefaults(true);

		List<String> list = new ArrayList<String>();
		list.addAll(Arrays.asList("Nick001", "Nick002", "Nick003", "Nick004", "Nick005", "Nick006",
				"Nick007", "Nick008", "Nick009", "Nick010", "Nick011", "Nick012", "Nick013", "Nick014", "Nick015",
				"Nick016", "Nick017", "Nick018", "Nick019", "Nick020", "Nick021", "Nick022", "Nick023",
				"Nick024", "Nick025", "Nick026", "Nick027", "Nick028", "Nick029", "Nick030", "Nick031",
				"Nick032", "Nick033", "Nick034", "Nick035", "Nick036", "Nick037", "Nick038", "Nick039", "Nick040",
				"Nick041", "Nick042", "Nick043", "Nick044", "Nick045", "Nick046", "Nick047", "Nick048",
				"Nick049", "Nick050", "Nick051", "Nick052", "Nick053", "Nick054", "Nick055", "Nick056",
				"Nick057", "Nick058", "Nick059", "Nick060", "Nick061", "Nick062", "Nick063", "Nick064",
				"Nick065", "Nick066", "Nick067", "Nick068", "Nick069", "Nick070", "Nick071",
				"Nick072", "Nick073", "Nick074", "Nick075", "Nick076", "Nick077", "Nick078",
				"Nick079", "Nick080", "Nick081", "Nick082", "Nick083", "Nick084", "Nick085",
				"Nick086", "Nick087", "Nick088", "Nick089", "Nick090", "Nick091", "Nick092", "Nick093",
				"Nick094", "Nick095", "Nick096", "Nick097", "Nick098", "Nick099", "Nick100", "Nick101", "Nick102",
				"Nick092", "Nick103", "Nick104", "Nick105", "Nick106", "Nick107", "Nick108", "Nick109", "Nick110",
				"Nick111", "Nick112"));

		// The pool Nick.randomNick draws from; it applies only when nicknames.yml has no nicknames
		// entry.
		name_cfg.addDefault("nicknames", list);

		try
		{
			name_cfg.save(name_file);
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		try
		{
			motd_cfg.save(motd_file);
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		config_cfg.options().copyDefaults(true);
		// onEnable picks up this Unknown fallback right after save returns.
		config_cfg.addDefault("NetworkName", "Unknown");
		config_cfg.addDefault("Tablist.Header.Line1", "");
		config_cfg.addDefault("Tablist.Footer.Line1", "");
		config_cfg.addDefault("Tablist.Footer.Line2", "");
		config_cfg.addDefault("Wartungsmode.Enable", true);
		config_cfg.addDefault("Wartungsmode.AutoricedPlayer", "");
		try
		{
			config_cfg.save(config_file);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	// fetches PacketListenerAPI into the plugins folder if it is missing, then reloads the server
	public static void download()
	{
		try
		{

			// Downloads only when the jar is absent, so later enables skip the network call.
			if (!new File("plugins", "PacketListenerAPI.jar").exists())
			{
				File dataFolder = new File("plugins/");
				File dataFile = new File(
						dataFolder.getPath() + File.separator + "PacketListenerAPI.jar");
				URL url = new URL("http://dl.inventivetalent.org/plugin/?plugin=PacketListenerAPI&version=2.5.2");

				InputStream reader = url.openStream();
				FileOutputStream writer = new FileOutputStream(dataFile);

				byte[] buffer = new byte[153600];
				int bytesRead = 0;

				// Copies in chunks of up to the buffer size, writing only the bytes actually read,
				// until read reports end of stream.
				while ((bytesRead = reader.read(buffer)) > 0)
				{
					writer.write(buffer, 0, bytesRead);
				}

				writer.close();
				reader.close();
				// The reload makes the server load the new jar; it runs only after both streams
				// are closed.
				Bukkit.getServer().reload();
			}

		} catch (Exception ex)
		{
		}
	}

	public void onDisable()
	{
		pl = null;
	}

	public static Plugin getPlugin()
	{
		return pl;
	}
}

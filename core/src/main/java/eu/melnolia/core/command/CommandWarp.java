/*
 * Handles three commands with one executor, dispatching on the command name. warp teleports to or
 * lists saved locations, setwarp stores the sender's position and delwarp removes a warp. Each
 * warp lives in warps.yml under warps.<name in lower case> with world, coordinates, yaw and pitch,
 * so warp names are case-insensitive. setwarp and delwarp save the file right away and then reload
 * the server.
 */
package eu.melnolia.core.command;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandWarp implements CommandExecutor {

	// Variablen //

	// FILE AND CONFIG

	public File file = new File("plugins/Core", "warps.yml");

	/**
	 * Loaded once when the executor is built; all three commands read and write this copy.
	 */
	public FileConfiguration cfg = YamlConfiguration
			.loadConfiguration(file);


	// Messages //

	public String err_player = "Du musst ein Spieler sein!";
	public String err_perm = "§cDu hast dafür keine Berechtigung!";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// only used after the sender was checked to be a player
		Player p = sender instanceof Player ? (Player) sender : null;

		// Warp Command //

		if (cmd.getName().equalsIgnoreCase("warp")) {

			if (sender instanceof Player) {

				// Display All or Teleport //

				if (args.length == 1) {

					// The name "list" is reserved for listing, which is also why setwarp refuses
					// it.
					if (!(args[0].equalsIgnoreCase("list"))) {

						// Teleport //

						String str = "warps." + args[0].toLowerCase() + ".";
						try {
							// Looks up the stored world name; if reading the entry throws a
							// NullPointerException, the catch below reports the warp as unknown.
							World w = Bukkit.getWorld(cfg.getString(str
									+ "world"));

							if (w == null) {
								p.sendMessage("§cDer Warp liegt in einer unbekannten Welt!");
								// Returning false makes Bukkit send the command's usage message
								// after this error.
								return false;
							}
							double x = cfg.getDouble(str + "x");
							double y = cfg.getDouble(str + "y");
							double z = cfg.getDouble(str + "z");
							// Yaw and pitch are read as doubles, then narrowed to float for
							// Location.
							double yaw = cfg.getDouble(str + "yaw");
							double pitch = cfg.getDouble(str + "pitch");
							Location loc = new Location(w, x, y, z,
									(float) yaw, (float) pitch);
							p.teleport(loc);

						} catch (NullPointerException exc) {

							p.sendMessage("§cDer Warp §e" + args[0].toLowerCase() + " §cist unbekannt.");
							

						}
					}
					
					// List Warps //

					if (args[0].equalsIgnoreCase("list")) {
						String str = "§5Warps: §e";
						ConfigurationSection warps = cfg.getConfigurationSection("warps");
						if (warps != null) {
							// getKeys(false) gives only the direct children of warps, i.e. the
							// warp names, not their coordinate keys.
							for (String warp : warps.getKeys(
									false)) {
								str = str + warp + " ";
							}
						}
						p.sendMessage(str);
					}

				} else {
					p.sendMessage("§cUsage: /warp [Name]");
				}
			} else {

				System.out.println(err_player);

			}
		}

		// Set warp command //

		if (cmd.getName().equalsIgnoreCase("setwarp")) {
			if (sender instanceof Player) {
				// Setting and deleting warps require operator status rather than a permission
				// node.
				if (p.isOp()) {
					if (args.length == 1) {
						if (!(args[0].equalsIgnoreCase("list"))) {
							Location loc = p.getLocation();

							String str = "warps." + args[0].toLowerCase() + ".";
							cfg.set(str + "world", loc.getWorld().getName());
							cfg.set(str + "x", loc.getX());
							cfg.set(str + "y", loc.getY());
							cfg.set(str + "z", loc.getZ());
							cfg.set(str + "yaw", loc.getYaw());
							cfg.set(str + "pitch", loc.getPitch());

							cfg.options().copyDefaults(true);
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
							Bukkit.reload();
							p.sendMessage("§a§l + §5Du hast den Warp §e" + args[0].toLowerCase()
									+ " §5gesetzt.");
						}
						if (args[0].equalsIgnoreCase("list")) {
							p.sendMessage("§cDu darfst diesen Warp nicht setzen.");
						}

					} else {
						p.sendMessage("§cUsage: /setwarp [Name]");

					}
				} else {
					p.sendMessage(err_perm);
				}
			} else {
				System.out.println(err_player);
			}

		}
		// Delete warp //

		if (cmd.getName().equalsIgnoreCase("delwarp")) {
			if (sender instanceof Player) {
				if (p.isOp()) {
					if (args.length == 1) {
						// Nulling the warp's section removes all its keys at once; an unknown name
						// still saves the file and reports success.
						cfg.set("warps." + args[0].toLowerCase(), null);

						cfg.options().copyDefaults(true);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage("§c§l - §5Du hast den Warp §e" + args[0].toLowerCase()
								+ " §5gelöscht.");
						
						Bukkit.reload();
				
					} else {
						p.sendMessage("§cUsage: /delwarp [Name]");
					}
				} else {
					p.sendMessage(err_perm);
				}
			} else {
				System.out.println(err_player);
			}

		}

		// Every path returns false, so Bukkit also shows the usage text after each handled
		// command.
		return false;
	}

}

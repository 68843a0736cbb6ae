/*
 * Implements a timed ban. The command stores three things per player name in bans.yml: an expiry
 * timestamp in milliseconds, the reason, and the minute count as typed. It also kicks the player
 * if they are online. The join listener reads the same shared static config, kicks anyone whose
 * expiry is still ahead and clears the expiry once it has passed. The static unban removes a
 * name's whole entry.
 */
package eu.melnolia.core.command;

import eu.melnolia.core.system.Main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CommandBan implements CommandExecutor, Listener {

	/**
	 * The file and config are static and shared by the command, the join listener and unban, so
	 * every change goes through this one in-memory copy before it is saved.
	 */
	public static File ban_file = new File("plugins//Core//bans.yml");
	public static YamlConfiguration ban_cfg = YamlConfiguration
			.loadConfiguration(ban_file);

	// tempban command //

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// Console and other non-player senders pass without a permission check; players need
		// yt.ban.
		if (!(sender instanceof Player) || sender.hasPermission("yt.ban")) {
			if (args.length >= 2) {
				try {
					Player target = Bukkit.getPlayer(args[0]);

					String info = args[1];

					// Converts minutes to seconds, e.g. "30" gives 1800; a non-numeric value
					// throws NumberFormatException and ends in the usage message below.
					int time_in_seconds = Integer.valueOf(info) * 60;

					String reason = "";
					// Joins every word from the third argument on, each followed by a space, so
					// "grief spam" becomes "grief spam "; with only two arguments the reason stays
					// empty.
					for (int i = 2; i < args.length; i++) {
						reason = reason + args[i] + " ";
					}

					if (target != null) {
						if (!target.equals(sender)) {
							ban(target.getName() + ".Time", target.getName() + ".Reason",
									reason, time_in_seconds, target.getName() + ".Info",
									info);

							// Reads back the expiry just written by ban, so the kick message shows
							// the same moment that is stored in the file.
							Date date = new Date(ban_cfg.getLong(target.getName()
									+ ".Time"));

							SimpleDateFormat day_month_year = new SimpleDateFormat(
									"dd.MM.y");
							SimpleDateFormat hour_min_sec = new SimpleDateFormat(
									"HH:mm:ss");

							String dmy = day_month_year.format(date);
							String hms = hour_min_sec.format(date);

							target.kickPlayer("§c§l§nDu wurdest gebant!\n\n§r§c Grund: §e"
									+ reason.toUpperCase()
									+ "\n\n §cDauer: §e"
									+ info
									+ "Min \n\n §cDu kanst wieder am §e"
									+ dmy
									+ " §cum §e"
									+ hms
									+ " §cjoinen!\n\n\n §r§7§oDa sich der Server noch in der Aplha befindet kannst du keinen Entbanungsantrag stellen");
							sender.sendMessage(Main.name
									+ "§eDu hast §c"
									+ args[0]
									+ " §egebannt für §c"
									+ time_in_seconds
									/ 60
									+ " §eMinuten");
							return true;
						}

						// target equals player //
						else {
							sender.sendMessage(Main.name
									+ "Du kannst dich nicht selber Sperren");
							return true;
						}

					}

					// target == null //
					else {

						// With no online player by that name the ban is still recorded, under the
						// name exactly as typed, and nobody is kicked.
						ban(args[0] + ".Time", args[0] + ".Reason", reason,
								time_in_seconds, args[0] + ".Info", info);
						sender.sendMessage(Main.name + "§eDu hast §c" + args[0]
								+ " §egebannt für §c" + time_in_seconds / 60
								+ " §eMinuten");
						return true;
					}

				} catch (NumberFormatException e) {
					sender.sendMessage(Main.name
							+ "§e/tempban (spieler) (zeit in min) [Grund]");
				}
			} else {
				sender.sendMessage(Main.name
						+ "§e/zeitsperre (spieler) (zeit in min) [Grund]");
			}
		} else {
			sender.sendMessage(Main.name + "§eKeine Permission: §cyt.ban");
		}
		return true;
	}

	// ban cfg //

	public void ban(String path_time, String path_reason, String reason,
			long time_in_seconds, String path_info, String info) {
		// The expiry is an absolute time in milliseconds: 1800 seconds requested now becomes the
		// current time plus 1,800,000.
		ban_cfg.set(path_time, (System.currentTimeMillis() + (time_in_seconds * 1000l)));
		ban_cfg.set(path_reason, reason);
		ban_cfg.set(path_info, info);
		try {
			ban_cfg.save(ban_file);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	// unban //

	public static void unban(String spieler) {
		// Setting the name's section to null removes Time, Reason and Info together.
		ban_cfg.set(spieler, null);
		try {
			ban_cfg.save(ban_file);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
 
	// Join Event //

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {

		// The join message is cleared for every player, banned or not, before any ban check.
		event.setJoinMessage(null);
		String name = event.getPlayer().getName();

		String reason = ban_cfg.getString(name + ".Reason");
		String info = ban_cfg.getString(name + ".Info");
		
		// No stored Time means the player was never banned or the ban was already cleared, so the
		// join proceeds.
		if(ban_cfg.get(name + ".Time") == null) {
			return;
		}

		if (ban_cfg.getLong(name + ".Time") < (System.currentTimeMillis())) {
			// Once the ban has expired only Time is removed; Reason and Info stay in the file, and
			// the player is let in.
			ban_cfg.set(name + ".Time", null);
			try {
				ban_cfg.save(ban_file);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

		// Player gebannt //

		else {
			Date date = new Date(ban_cfg.getLong(name + ".Time"));

			SimpleDateFormat day_month_year = new SimpleDateFormat("dd.MM.y");
			SimpleDateFormat hour_min_sec = new SimpleDateFormat("HH:mm:ss");

			String dmy = day_month_year.format(date);
			String hms = hour_min_sec.format(date);

			event.getPlayer()
					.kickPlayer(
							"§c§l§nDu wurdest gebant!\n\n§r§c Grund: §e"
									+ reason.toUpperCase()
									+ "\n\n §cDauer: §e"
									+ info
									+ "Min \n\n §cDu kanst wieder am §e"
									+ dmy
									+ " §cum §e"
									+ hms
									+ " §cjoinen!\n\n\n §r§7§oDa sich der Server noch in der Aplha befindet kannst du keinen Entbanungsantrag stellen");

		}

	}

}

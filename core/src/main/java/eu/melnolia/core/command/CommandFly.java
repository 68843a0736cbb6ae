/*
 * Toggles flight for players with the fly permission. An in-memory list records by name who turned
 * it on, so the next call turns it off again.
 */
package eu.melnolia.core.command;

import eu.melnolia.core.system.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFly implements CommandExecutor {

	/**
	 * Names of players who switched flight on through this executor; kept only in memory.
	 */
	List<String> flying = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.name + " Nur Spieler können fliegen!");
		} else {
			Player p = (Player) sender;
			// A player without the fly permission gets no reply.
			if (p.hasPermission("fly")) {
				if (flying.contains(p.getName())) {
					flying.remove(p.getName());
					p.setAllowFlight(false);
					p.setFlying(false);
				} else {
					flying.add(p.getName());
					p.setAllowFlight(true);
					p.setFlying(true);
				}
			}
		}
		return true;
	}
}

/*
 * Handles the nick command: a player sender is passed to Nick.randomNick, while any other sender,
 * such as the console, only gets a message that players alone can nick.
 */
package eu.melnolia.core.command;

import eu.melnolia.core.system.Main;
import eu.melnolia.core.system.Nick;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandNick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.name + " Nur Spieler können sich nicken!");
		} else {
			Nick.randomNick((Player) sender);
		}
		return true;
	}
}

/*
 * Lets permitted players switch game mode: with no arguments it toggles between creative and
 * adventure, and with one digit it sets the mode by its numeric value.
 */
package eu.melnolia.core.command;

import eu.melnolia.core.system.Main;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGameMode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.name + "Du kannst deinen GameMode nicht ändern" );
		}else
		{
			Player p = (Player) sender;
			if(!p.hasPermission("changeGamemode"))
			{
				p.sendMessage(Main.name + "Du hast keine rechte deinen GameMode zu ändern");
				return true;
			}else
			{
				// Two or more arguments match no case, so nothing changes and no message is sent.
				switch(args.length)
				{
				case 0: 
					if (p.getGameMode() == GameMode.CREATIVE)
					{
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(Main.name + "Du bist jetzt im Abenteuermodus");
					} else
					{
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Main.name + "Du bist jetzt im Kreativmodus");
					}
					break;
				case 1:
					// Only a single digit from 0 to 3 passes; getByValue then maps it, e.g. 1 to
					// CREATIVE and 2 to ADVENTURE.
					if (args[0].matches("[0-3]"))
					{
						p.setGameMode(GameMode.getByValue(Integer.parseInt(args[0])));
						p.sendMessage(Main.name + "Dein GameMode ist jetzt " + p.getGameMode());
					} else
					{
						p.sendMessage(Main.name + "/gamemode [0-3]");
					}
					break;
				
				}
			}
		}
		return true;
	}

}

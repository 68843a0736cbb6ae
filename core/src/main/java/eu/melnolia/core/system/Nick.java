/*
 * Toggles a player's nickname: a nicked player gets the real name, skin and rank color back, while
 * others with nick.use get a random name from nicknames.yml, shown with the §6 prefix and that
 * name's skin. nickedPlayers holds the real names of nicked players and is what Chat checks to
 * color them.
 */
package eu.melnolia.core.system;

import de.inventivegames.nickname.Nicks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class Nick
{

	public static List<String> nickedPlayers = new ArrayList<String>();

	public static void randomNick(Player p)
	{
		// Taken before the reload below, so the pick uses the list as read here.
		List<?> names = Main.name_cfg.getList("nicknames");

		String name = p.getName();
		UUID uuid = p.getUniqueId();

		if (nickedPlayers.contains(p.getName()))
		{
			p.sendMessage(Main.name + "Dein nick wurde enfernt! Du heißt jetzt wider " + name);
			// Rank order here starts at owner, unlike the operator check in ChangeTagOnJoin; each
			// branch restores nick, skin and display name, refreshes the player through
			// updatePlayer and removes the real name from nickedPlayers.
			if (p.hasPermission("owner"))
			{
				Nicks.setNick(uuid, "§4" + name);
				Nicks.setSkin(uuid, name);
				p.setDisplayName(name);
				Nicks.updatePlayer(uuid);
				nickedPlayers.remove(name);
			} else if (p.hasPermission("admin"))
			{
				Nicks.setNick(uuid, "§c" + name);
				p.setDisplayName(name);
				Nicks.setSkin(uuid, name);
				Nicks.updatePlayer(uuid);
				nickedPlayers.remove(name);
			} else if (p.hasPermission("yt"))
			{
				Nicks.setNick(uuid, "§5" + name);
				p.setDisplayName(name);
				Nicks.setSkin(uuid, name);
				Nicks.updatePlayer(uuid);
				nickedPlayers.remove(name);
			} else if (p.hasPermission("donator"))
			{
				Nicks.setNick(uuid, "§b" + name);
				p.setDisplayName(name);
				Nicks.updatePlayer(uuid);
				Nicks.setSkin(uuid, name);
				nickedPlayers.remove(name);
			} else if (p.hasPermission("mod"))
			{
				Nicks.setNick(uuid, "§9" + name);
				Nicks.setSkin(uuid, name);
				p.setDisplayName(name);
				Nicks.updatePlayer(uuid);
				nickedPlayers.remove(name);
			} else if (p.hasPermission("sup"))
			{
				Nicks.setNick(uuid, "§d" + name);
				Nicks.setSkin(uuid, name);
				p.setDisplayName(name);
				Nicks.updatePlayer(uuid);
				nickedPlayers.remove(name);
			} else if (p.hasPermission("premium"))
			{
				Nicks.setNick(uuid, "§6" + name);
				Nicks.setSkin(uuid, name);
				// Only premium keeps the §6 prefix on the restored display name.
				p.setDisplayName("§6" + name);
				Nicks.updatePlayer(uuid);
				nickedPlayers.remove(name);
			} else
			{
				Nicks.setNick(uuid, "§8" + name);
				p.setDisplayName(name);
				Nicks.setSkin(uuid, name);
				Nicks.updatePlayer(uuid);
				nickedPlayers.remove(name);
			}
		} else
		{
			if (p.hasPermission("nick.use"))
			{
				try
				{
					Main.name_cfg.load(Main.name_file);
				} catch (IOException | InvalidConfigurationException e)
				{
					e.printStackTrace();
				}
				Random r = new Random();

				// nextInt(size) picks an index from 0 to size minus one, for example 0 to 9 for
				// ten names; an empty list makes nextInt throw.
				String nick = (String) names.get(r.nextInt(names.size()));

				Nicks.setNick(uuid, "§6" + nick);
				Nicks.setSkin(uuid, nick);
				p.setDisplayName("§6" + nick);
				p.setPlayerListName("§6" + nick);
				p.sendMessage(Main.name + "Du wurdest genickt! Du heist jetzt " + nick);
				Nicks.updatePlayer(uuid);
				// Added by real name, matching the contains check above and Chat's lookup.
				nickedPlayers.add(name);
			} else
			{
				p.sendMessage(Main.name + "Du hast keine rechte dich zu nicken");
			}
		}
	}

}

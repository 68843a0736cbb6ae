/*
 * Tracks online player names in a shared static list and, on join, gives each player a colored
 * nickname through the Nicks API by the first matching rank: operator, admin, yt, mod, premium,
 * then everyone else.
 */
package eu.melnolia.core.system;

import de.inventivegames.nickname.Nicks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ChangeTagOnJoin implements Listener
{

	public static List<String> onlinePlayer = new ArrayList<String>();

	@EventHandler
	public void on(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		String name = p.getName();
		UUID uuid = p.getUniqueId();
		// A name already in the list gets the joining player kicked and the name removed, so the
		// next join under that name is accepted.
		if(!onlinePlayer.contains(name))
		{
			onlinePlayer.add(name);
		}else 
		{
			p.kickPlayer("ERROR");
			onlinePlayer.remove(name);
		}
		TabList.setHeaderAndFooter(p);
		if (p.isOp())
		{
			Nicks.setNick(uuid, "§4" + name);
		} else if (p.hasPermission("admin"))
		{
			Nicks.setNick(uuid, "§c" + name);
		} else if (p.hasPermission("yt"))
		{
			Nicks.setNick(uuid, "§5" + name);
		} else if (p.hasPermission("mod"))
		{
			Nicks.setNick(uuid, "§9" + name);
		} else if(p.hasPermission("premium"))
		{
			Nicks.setNick(uuid, "§d" + name);
		}else {
			Nicks.setNick(uuid, "§8" + name);
		}

	}
	@EventHandler
	public void on(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		String name = p.getName();
		onlinePlayer.remove(name);
		// A null quit message suppresses the quit broadcast.
		e.setQuitMessage(null);
	}

}

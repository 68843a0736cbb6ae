/*
 * Builds the chat line from display name, separator and message, and picks its color prefix by
 * nicked status first, then a fixed permission order; players matching none of these cannot chat.
 */
package eu.melnolia.core.system;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener
{

	@EventHandler()
	public void ChatFont(AsyncPlayerChatEvent e)
	{

		Player p = e.getPlayer();
		String name = p.getDisplayName();
		String msg = e.getMessage();

		// the format is passed through String.format, so literal '%' must be escaped
		String format = (name + " §8» " + msg).replace("%", "%%");

		// Checked first, so a nicked player of any rank gets the §6 prefix that premium players
		// also get; nickedPlayers holds real names, which is why p.getName() is used here rather
		// than the display name.
		if (Nick.nickedPlayers.contains(p.getName()))
		{
			e.setFormat("§6" + format);
		} else if (p.hasPermission("owner"))
		{
			e.setFormat("§4" + format);

		} else if (p.hasPermission("admin"))
		{
			e.setFormat("§c" + format);

		} else if (p.hasPermission("yt"))
		{
			e.setFormat("§5" + format);

		} else if (p.hasPermission("donator"))
		{
			e.setFormat("§b" + format);

		}
		else if (p.hasPermission("mod"))
		{
			e.setFormat("§9" + format);

		} else if (p.hasPermission("sup"))
		{
			e.setFormat("§d" + format);

		}else if (p.hasPermission("premium"))
		{
			e.setFormat("§6" + format);

		}else {
			e.setCancelled(true);
		}
	}
}

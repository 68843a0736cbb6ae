/*
 * Turns a sign written by an operator with [Server] on its first line into a server sign, storing
 * the second line as the target in ServerSigns.
 */
package eu.melnolia.core.sings;

import eu.melnolia.core.system.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignPlaceEvent implements Listener
{

	@EventHandler
	public void on(SignChangeEvent e)
	{
		Player p = e.getPlayer();
		if (p.isOp() && e.getLine(0).equalsIgnoreCase("[Server]"))
		{
			String server = e.getLine(1);
			if (server.isEmpty())
			{
				p.sendMessage(Main.name + "§cSchreibe den Server in die zweite Zeile!");
				// Cancelling stores no mapping and keeps the typed lines from being applied to the
				// sign.
				e.setCancelled(true);
				return;
			}
			ServerSigns.setServer(e.getBlock().getLocation(), server);
			e.setLine(0, "§8[§6Server§8]");
			p.sendMessage(Main.name + "§eDas Schild führt jetzt auf §c" + server);
		}
	}
}

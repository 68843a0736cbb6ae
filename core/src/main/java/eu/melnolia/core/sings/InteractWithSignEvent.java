/*
 * Right-clicking a block whose location ServerSigns maps to a server sends the player a BungeeCord
 * Connect request for that server; SignPlaceEvent creates the mapping and SignBreackEvent clears
 * it.
 */
package eu.melnolia.core.sings;

import eu.melnolia.core.system.Main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractWithSignEvent implements Listener
{

	@EventHandler
	public void on(PlayerInteractEvent e)
	{
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			String server = ServerSigns.getServer(e.getClickedBlock().getLocation());
			if (server != null)
			{
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(b);
				try
				{
					out.writeUTF("Connect");
					out.writeUTF(server);
				} catch (IOException ex)
				{
					ex.printStackTrace();
				}
				// The payload is the two UTF strings Connect and the server name, and sending it
				// needs the outgoing BungeeCord channel that Main registers in onEnable.
				e.getPlayer().sendPluginMessage(Main.getPlugin(), "BungeeCord", b.toByteArray());
			}
		}
	}
}

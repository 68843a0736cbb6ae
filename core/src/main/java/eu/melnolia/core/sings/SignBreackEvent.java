/*
 * Removes a block's server mapping from ServerSigns when that block is broken, so
 * InteractWithSignEvent no longer sends players anywhere from that spot.
 */
package eu.melnolia.core.sings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SignBreackEvent implements Listener
{

	@EventHandler
	public void on(BlockBreakEvent e)
	{
		if (!e.isCancelled() && ServerSigns.getServer(e.getBlock().getLocation()) != null)
		{
			ServerSigns.setServer(e.getBlock().getLocation(), null);
		}
	}
}

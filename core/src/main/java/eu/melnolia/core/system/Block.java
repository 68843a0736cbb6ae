/*
 * Cancels every block break and block place by a player who is not in creative mode, so only
 * creative players can change the world.
 */
package eu.melnolia.core.system;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Block implements Listener
{

	@EventHandler
	public void on(BlockBreakEvent e)
	{
		if (e.getPlayer().getGameMode() != GameMode.CREATIVE)
		{
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void on(BlockPlaceEvent e)
	{
		if (e.getPlayer().getGameMode() != GameMode.CREATIVE)
		{
			e.setCancelled(true);
		}
	}
}

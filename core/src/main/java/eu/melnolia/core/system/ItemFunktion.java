/*
 * Opens menus or runs the nick command when a player left- or right-clicks while holding an item
 * whose display name matches one of four fixed names; physical actions such as stepping on
 * pressure plates are ignored.
 */
package eu.melnolia.core.system;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemFunktion implements Listener
{

	@EventHandler
	public void on(PlayerInteractEvent e)
	{
		if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK
				|| e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			Player p = e.getPlayer();

			/* Item Interact */

			try
			{
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§r§6Settings"))
				{
					openinventory.settings(p, "Settings");
				}
			} catch (Exception ex)
			{
			}

			try
			{
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§r§6Extras"))
				{
					openinventory.extras(p, "Extras");
				}
			} catch (Exception ex)
			{
			}

			try
			{
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§r§6Nick"))
				{
					Bukkit.dispatchCommand(p, "nick");
				}
			} catch (Exception ex)
			{
			}

			try
			{
				if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§r§6Lobby Switcher"))
				{
					openinventory.lobbyswitcher(p, "Lobby Switcher");
				}
			} catch (Exception ex)
			{
			}

			/* End Item Interact */

		}
	}
}

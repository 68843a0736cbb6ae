/*
 * Makes pressure plates into jump pads: stepping on a stone, wood, gold or iron plate launches the
 * player along their view.
 */
package eu.melnolia.core.system;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class JumpPads implements Listener
{

	@EventHandler
	public void on(PlayerInteractEvent e)
	{
		if (e.getAction() == Action.PHYSICAL)
		{
			Material type = e.getClickedBlock().getType();
			if (type == Material.STONE_PLATE || type == Material.WOOD_PLATE || type == Material.GOLD_PLATE
					|| type == Material.IRON_PLATE)
			{
				Player p = e.getPlayer();
				// The view direction is scaled by 3 and its height is then forced to 1, so looking
				// straight down still gives (0, 1, 0).
				p.setVelocity(p.getLocation().getDirection().multiply(3).setY(1));
			}
		}
	}
}

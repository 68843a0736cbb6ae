// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
	public BlockPlaceEvent(Block block, Player player) { super(block, player); }
}

// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
	public BlockBreakEvent(Block block, Player player) { super(block, player); }
}

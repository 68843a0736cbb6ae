// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): an item is only its meta.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final ItemMeta meta = new ItemMeta();

	public ItemMeta getItemMeta() { return meta; }
}

// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here).
package org.bukkit.inventory;

public class Inventory {
	public final InventoryHolder holder;
	public final int size;
	public final String title;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.size = size;
		this.title = title;
	}
}

/*
 * Opens an empty six-row chest inventory titled with the given name for a player; all three static
 * methods do the same.
 */
package eu.melnolia.core.system;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class openinventory {

	int settingssize;
	int extrasize;
	int lobbyswitchersize;

	public static void settings(Player p, String name) {
		// 54 slots is six rows of nine, and each call builds a fresh inventory.
		Inventory inv = Bukkit.createInventory(p, 54, name);
		p.openInventory(inv);
	}

	public static void extras(Player p, String name) {
		Inventory inv = Bukkit.createInventory(p, 54, name);
		p.openInventory(inv);
	}

	public static void lobbyswitcher(Player p, String name) {
		Inventory inv = Bukkit.createInventory(p, 54, name);
		p.openInventory(inv);
	}
}

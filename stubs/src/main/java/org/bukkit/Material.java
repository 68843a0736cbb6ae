// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): only the materials that Core and its tests name.
package org.bukkit;

public enum Material {
	STONE_PLATE, WOOD_PLATE, GOLD_PLATE, IRON_PLATE, SIGN_POST
}

/*
 * Builds a player's tab-list header from one config line and the footer from two lines joined by a
 * newline, turning & into §.
 */
package eu.melnolia.core.system;

import org.bukkit.entity.Player;

public class TabList
{

	public static void setHeaderAndFooter(Player p)
	{
		String header = Main.config_cfg.getString("Tablist.Header.Line1").replace("&", "§");
		String footer = Main.config_cfg.getString("Tablist.Footer.Line1").replace("&", "§") + "\n"
				+ Main.config_cfg.getString("Tablist.Footer.Line2").replace("&", "§");

		p.setPlayerListHeaderFooter(header, footer);
	}
}

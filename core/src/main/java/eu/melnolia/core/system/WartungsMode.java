/*
 * Enforces maintenance at join: the config is reread from disk each time, so edits apply at the
 * next join.
 */
package eu.melnolia.core.system;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class WartungsMode implements Listener
{

	@EventHandler
	public void on(PlayerJoinEvent e)
	{
		try
		{
			Main.config_cfg.load(Main.config_file);
		} catch (IOException | InvalidConfigurationException e1)
		{
			e1.printStackTrace();
		}

		Player p = e.getPlayer();
		// parseBoolean is false for anything but "true" (ignoring letter case), null included;
		// names must match exactly after spaces are stripped, so "Mia, Max" lets in Mia and Max.
		if (Boolean.parseBoolean(Main.config_cfg.getString("Wartungsmode.Enable"))
				&& !Arrays.asList(Main.config_cfg.getString("Wartungsmode.AutoricedPlayer").replace(" ", "").split(","))
						.contains(p.getName()))
		{
			p.kickPlayer("§c§lWartungsarbeiten!\n\n§eDer Server befindet sich im Wartungsmodus.\n§eVersuche es später erneut.");
		}
	}
}

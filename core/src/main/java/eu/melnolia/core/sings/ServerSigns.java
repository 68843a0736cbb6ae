/*
 * Maps sign positions to the server each sign leads to in signs.yml, saving on each change;
 * loadFiles must run before lookups see signs already on disk.
 */
package eu.melnolia.core.sings;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class ServerSigns
{

	// each server sign: its location "world,x,y,z" with the BungeeCord server it leads to //

	public static File signs_file = new File("plugins//Core//signs.yml");
	public static YamlConfiguration signs_cfg = new YamlConfiguration();

	public static void loadFiles()
	{
		signs_cfg = YamlConfiguration.loadConfiguration(signs_file);
	}

	public static String getServer(Location loc)
	{
		return signs_cfg.getString(path(loc));
	}

	// null removes the sign //

	public static void setServer(Location loc, String server)
	{
		signs_cfg.set(path(loc), server);
		try
		{
			signs_cfg.save(signs_file);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private static String path(Location loc)
	{
		// The int casts truncate toward zero, e.g. (5.9, 65.0, -7.2) in world gives the key
		// signs.world,5,65,-7.
		return "signs." + loc.getWorld().getName() + "," + (int) loc.getX() + "," + (int) loc.getY() + ","
				+ (int) loc.getZ();
	}
}

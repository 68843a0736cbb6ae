package eu.melnolia.core.sings;

import java.io.File;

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
}

// Stand-in for the BungeeCord proxy (BungeeCord is not served here): it reads what a player's client passes
// on the "BungeeCord" channel and prints whom a "Connect" sends to which server.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BungeeCord {
	// "PLAYER SERVER" for each connect
	public static final List<String> connects = new ArrayList<>();

	public static void receive(Player player, String channel, byte[] message) {
		if (!channel.equals("BungeeCord"))
			return;
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			// Only Connect is read; BungeeCord handles more subchannels.
			if (in.readUTF().equals("Connect")) {
				String server = in.readUTF();
				connects.add(player.getName() + " " + server);
				System.out.println("[" + player.getName() + "] connects to " + server);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

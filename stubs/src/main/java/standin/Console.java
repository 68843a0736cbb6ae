// Stand-in server's console (no Bukkit/Spigot server is served here): starts the stand-in server with the
// plugin on the classpath, then takes one line of standard input at a time:
// join NAME [op] [PERMISSION...], quit NAME, ping, NAME: /COMMAND ARGS, NAME: TEXT, or a console command.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Console {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (line.isBlank())
				continue;
			System.out.println("> " + line.trim());
			try {
				if (words[0].equals("join") && words.length > 1) {
					boolean op = words.length > 2 && words[2].equals("op");
					server.join(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
				} else if (words[0].equals("quit") && words.length > 1) {
					server.quit(server.getPlayer(words[1]));
				} else if (words[0].equals("ping")) {
					System.out.println(server.ping().replaceAll("§.", ""));
				} else if (words[0].endsWith(":")) {
					Player player = server.getPlayer(words[0].substring(0, words[0].length() - 1));
					if (player == null)
						System.out.println(words[0] + " is not online");
					else
						player.chat(line.substring(line.indexOf(':') + 1).trim());
				} else {
					server.dispatchCommand(server.console, line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.plugin.onDisable();
	}
}

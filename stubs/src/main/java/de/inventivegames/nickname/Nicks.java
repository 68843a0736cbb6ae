// Stand-in for NickNamer's API (NickNamer is not served here): it records each player's nick and skin.
package de.inventivegames.nickname;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Nicks {
	public static final Map<UUID, String> nicks = new HashMap<>();
	public static final Map<UUID, String> skins = new HashMap<>();

	public static void setNick(UUID id, String nick) { nicks.put(id, nick); }
	public static void setSkin(UUID id, String skin) { skins.put(id, skin); }

	// NickNamer shows the player anew to the others; here no one draws players
	public static void updatePlayer(UUID id) {}
}

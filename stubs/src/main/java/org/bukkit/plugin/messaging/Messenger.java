// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): the channels the plugin may send on.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {
	public final Set<String> outgoing = new HashSet<>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) { outgoing.add(channel); }
}

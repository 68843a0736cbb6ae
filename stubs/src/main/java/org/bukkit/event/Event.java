// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): listeners get an event by the type of their handler's parameter.
package org.bukkit.event;

/**
 * Unlike Bukkit's, events here need no handler list.
 */
public abstract class Event {
}

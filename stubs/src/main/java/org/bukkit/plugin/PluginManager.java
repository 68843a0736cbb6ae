// Stand-in for the Bukkit API (no Bukkit/Spigot server or API is served here): hands each event to every
// @EventHandler method of the registered listeners that takes it, in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final List<Listener> listeners = new ArrayList<>();
	// how many events are being handled now: kicks wait until none is
	public int depth;

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public void callEvent(Event event) {
		depth++;
		try {
			for (Listener listener : new ArrayList<>(listeners))
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(event))
						try {
							method.invoke(listener, event);
						} catch (InvocationTargetException | IllegalAccessException e) {
							// as on a server, a failing listener is reported and the others still run
							new IllegalStateException("Could not pass event " + event.getClass().getSimpleName(), e).printStackTrace();
						}
		} finally {
			depth--;
		}
		if (depth == 0)
			Bukkit.getServer().settleKicks();
	}
}

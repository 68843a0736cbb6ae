package eu.melnolia.core.sings;

import org.bukkit.event.Listener;

public class SignPlaceEvent implements Listener
{
}

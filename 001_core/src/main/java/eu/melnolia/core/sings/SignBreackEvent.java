package eu.melnolia.core.sings;

import org.bukkit.event.Listener;

public class SignBreackEvent implements Listener
{
}

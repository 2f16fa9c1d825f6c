package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's PluginManager: keeps the registered listeners
 * and hands each event to their @EventHandler methods that take it.
 */
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			// Public handlers only, unordered; Bukkit orders by priority.
			for (Method method : listener.getClass().getMethods()) {
				Class<?>[] types = method.getParameterTypes();
				if (method.isAnnotationPresent(EventHandler.class) && types.length == 1 && types[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}

// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin){
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){
				handlers.add(Map.entry(listener, method));
			}
		}
	}

	/**
	 * Calls every registered handler whose parameter takes this event.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException{
		for(Map.Entry<Listener, Method> handler : handlers){
			if(handler.getValue().getParameterTypes()[0].isInstance(event)){
				handler.getValue().invoke(handler.getKey(), event);
			}
		}
	}
}

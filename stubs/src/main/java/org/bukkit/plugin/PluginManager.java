// Stand-in for Bukkit's PluginManager: keeps the plug-ins by name and calls each registered
// @EventHandler that takes the event's type or a supertype of it, in priority order.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public Plugin[] getPlugins() { return plugins.values().toArray(new Plugin[0]); }
    public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }

    /**
     * The plugin is not checked or kept; Bukkit throws when it is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Object[] {listener, method, handler});
            }
        }
        handlers.sort(Comparator.comparing(h -> ((EventHandler) h[2]).priority()));
    }

    public void callEvent(Event event) {
        for (Object[] h : new ArrayList<>(handlers)) {
            Method method = (Method) h[1];
            EventHandler handler = (EventHandler) h[2];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            if (handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                method.invoke(h[0], event);
            } catch (InvocationTargetException e) {
                System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getName());
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

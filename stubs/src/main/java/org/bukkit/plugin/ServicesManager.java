// Stand-in for Bukkit's ServicesManager: one provider a service type, the one of highest priority.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
    private final Map<Class<?>, Object[]> services = new HashMap<>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        Object[] old = services.get(service);
        // Keeps only one provider a type; Bukkit keeps all, and getRegistrations lists them.
        if (old == null || ((ServicePriority) old[1]).compareTo(priority) <= 0) {
            services.put(service, new Object[] {new RegisteredServiceProvider<>(provider, plugin), priority});
        }
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        Object[] entry = services.get(service);
        return entry == null ? null : (RegisteredServiceProvider<T>) entry[0];
    }
}

// Stand-in for Bukkit's RegisteredServiceProvider: a service and the plug-in that gave it.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final T provider;
    public RegisteredServiceProvider(T provider, Plugin plugin) { this.provider = provider; }
    public T getProvider() { return provider; }
}

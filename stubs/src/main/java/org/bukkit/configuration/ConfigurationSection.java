// Stand-in for Bukkit's ConfigurationSection: a view, at a dotted path, of nested maps kept by its root,
// falling back to the root's defaults where a key is not set.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's ConfigurationSection is an interface; here a child section is a plain Map value, and
 * this class is only a path view onto the root's maps.
 */
public class ConfigurationSection {
    protected Map<String, Object> map = new LinkedHashMap<>();
    protected ConfigurationSection defaults;
    private final ConfigurationSection root;
    private final String path;

    protected ConfigurationSection() { root = this; path = ""; }
    private ConfigurationSection(ConfigurationSection root, String path) { this.root = root; this.path = path; }

    private String full(String key) { return path.isEmpty() ? key : path + "." + key; }

    @SuppressWarnings("unchecked")
    private static Object lookup(Map<String, Object> map, String fullPath) {
        Object value = map;
        for (String part : fullPath.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<String, Object>) value).get(part);
        }
        return value;
    }

    public Object get(String key) {
        Object value = lookup(root.map, full(key));
        return value == null && root.defaults != null ? lookup(root.defaults.map, full(key)) : value;
    }

    @SuppressWarnings("unchecked")
    public void set(String key, Object value) {
        String[] parts = full(key).split("\\.");
        Map<String, Object> at = root.map;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!(at.get(parts[i]) instanceof Map)) at.put(parts[i], new LinkedHashMap<String, Object>());
            at = (Map<String, Object>) at.get(parts[i]);
        }
        if (value == null) at.remove(parts[parts.length - 1]);
        else at.put(parts[parts.length - 1], value);
    }

    public String getString(String key) { Object v = get(key); return v == null ? null : String.valueOf(v); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
    public int getInt(String key) { Object v = get(key); return v instanceof Number ? ((Number) v).intValue() : 0; }
    public long getLong(String key) { Object v = get(key); return v instanceof Number ? ((Number) v).longValue() : 0; }
    public ItemStack getItemStack(String key) { Object v = get(key); return v instanceof ItemStack ? (ItemStack) v : null; }

    public List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        if (get(key) instanceof List) for (Object o : (List<?>) get(key)) list.add(String.valueOf(o));
        return list;
    }

    public ConfigurationSection getConfigurationSection(String key) { return get(key) instanceof Map ? new ConfigurationSection(root, full(key)) : null; }
    public ConfigurationSection createSection(String key) { set(key, new LinkedHashMap<String, Object>()); return new ConfigurationSection(root, full(key)); }

    @SuppressWarnings("unchecked")
    public Set<String> getKeys(boolean deep) {
        Object own = path.isEmpty() ? root.map : lookup(root.map, path);
        Set<String> keys = new LinkedHashSet<>();
        if (own instanceof Map) keys.addAll(((Map<String, Object>) own).keySet());
        return keys;
    }
}

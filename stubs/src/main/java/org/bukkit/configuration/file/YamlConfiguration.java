// Stand-in for Bukkit's YamlConfiguration, read and written with SnakeYAML; item stacks are kept
// as maps marked with "==", as Bukkit writes them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @SuppressWarnings("unchecked")
    public void loadFromString(String text) {
        Object data = new Yaml().load(text);
        // Text whose top level is a list or a scalar gives an empty configuration here, where
        // Bukkit throws InvalidConfigurationException.
        map = data instanceof Map ? (Map<String, Object>) toItems(data) : new LinkedHashMap<>();
    }

    public String saveToString() {
        Map<String, Object> data = map;
        if (options().copyDefaults() && defaults != null) {
            data = merge(((YamlConfiguration) defaults).map, map);
        }
        DumperOptions dump = new DumperOptions();
        dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(dump).dump(toMaps(data));
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
        Map<String, Object> merged = new LinkedHashMap<>(defaults);
        values.forEach((k, v) -> merged.put(k, v instanceof Map && defaults.get(k) instanceof Map
                ? merge((Map<String, Object>) defaults.get(k), (Map<String, Object>) v) : v));
        return merged;
    }

    @SuppressWarnings("unchecked")
    private static Object toItems(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<Object, Object>) value).forEach((k, v) -> map.put(String.valueOf(k), toItems(v)));
            // Any map holding "==" becomes an ItemStack, whatever type it names, while Bukkit
            // deserializes to the named class.
            return map.containsKey("==") ? ItemStack.deserialize(map) : map;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Object toMaps(Object value) {
        if (value instanceof ItemStack) return ((ItemStack) value).serialize();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> map.put(k, toMaps(v)));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) list.add(toMaps(o));
            return list;
        }
        return value;
    }
}

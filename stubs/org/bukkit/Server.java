// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Takes the plugins folder and reads plugin.yml from the classpath; Bukkit's loadPlugin takes
     * the plugin's jar file.
     */
    public JavaPlugin loadPlugin(File pluginsFolder) {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        try {
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            plugin.init(this, pluginsFolder.toPath().resolve(name), name);
            return plugin;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

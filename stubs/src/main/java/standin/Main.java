/*
 * Stand-in Spigot server (on the Bukkit API stand-in) and BungeeCord proxy (on the real API): enables
 * the plugins in PLUGINS_FOLDER, answers one server-list ping, prints the answer and exits.
 */
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import net.md_5.bungee.api.Favicon;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ServerPing;
import net.md_5.bungee.api.event.ProxyPingEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.bukkit.Server;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
    public static void main(String[] args) throws Exception {
        File plugins = new File(args[1]);
        if (args[0].equals("spigot")) {
            spigot(plugins);
        } else {
            bungee(plugins);
        }
    }

    static void spigot(File plugins) throws Exception {
        Server server = new Server();
        // Each jar is enabled at once in listing order, with no onLoad or dependency order, and a
        // jar without plugin.yml ends the run, where Spigot logs it and goes on.
        for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Main.class.getClassLoader());
            PluginDescriptionFile description;
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                description = new PluginDescriptionFile(in);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(server, description, new File(plugins, description.getName()));
            plugin.onEnable();
        }
        ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
        server.getPluginManager().callEvent(event);
        System.out.println(event.getMotd());
    }

    static void bungee(File plugins) {
        ProxyServer.setInstance(new BungeeProxy(plugins));
        PluginManager pluginManager = ProxyServer.getInstance().getPluginManager();
        pluginManager.detectPlugins(plugins);
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
        ServerPing ping = new ServerPing(new ServerPing.Protocol("BungeeCord 1.21", 767),
                new ServerPing.Players(500, 0, null), "Another Bungee server", (Favicon) null);
        // Unlike a real ping, the event carries a null connection.
        ServerPing answer = pluginManager.callEvent(new ProxyPingEvent(null, ping, (event, error) -> { })).getResponse();
        System.out.println(answer.getDescription());
        System.out.println(answer.getVersion().getName() + " " + answer.getVersion().getProtocol());
        System.out.println(answer.getPlayers().getOnline() + "/" + answer.getPlayers().getMax());
        System.exit(0);
    }
}

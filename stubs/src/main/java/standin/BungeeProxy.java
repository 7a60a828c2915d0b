/*
 * Stand-in for the BungeeCord proxy: a ProxyServer with a logger, the real API's PluginManager,
 * the plugins folder and a console that prints each message. Every other member throws
 * UnsupportedOperationException.
 */
package standin;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

class BungeeProxy extends ProxyServer {
    private final Logger logger = Logger.getLogger("BungeeCord");
    private final PluginManager pluginManager = new PluginManager(this);
    private final File pluginsFolder;
    /**
     * Only sendMessage with a String argument prints; getName, hasPermission, component messages
     * and every other console call throw here, where BungeeCord's console answers them.
     */
    private final CommandSender console = (CommandSender) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CommandSender.class}, (proxy, method, args) -> {
                if (!method.getName().equals("sendMessage") || !(args[0] instanceof String)) {
                    throw unsupported();
                }
                System.out.println(args[0]);
                return null;
            });

    BungeeProxy(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException();
    }

    @Override public Logger getLogger() { return logger; }
    @Override public PluginManager getPluginManager() { return pluginManager; }
    @Override public File getPluginsFolder() { return pluginsFolder; }
    @Override public CommandSender getConsole() { return console; }

    /**
     * From here on every member throws UnsupportedOperationException, where BungeeCord returns its
     * name, version, players, servers, scheduler and the rest, so a plugin that calls any of them
     * fails on this stub alone.
     */
    public String getName() { throw unsupported(); }
    public String getVersion() { throw unsupported(); }
    public String getTranslation(String name, Object... args) { throw unsupported(); }
    public Collection<ProxiedPlayer> getPlayers() { throw unsupported(); }
    public ProxiedPlayer getPlayer(String name) { throw unsupported(); }
    public ProxiedPlayer getPlayer(UUID uuid) { throw unsupported(); }
    public Map<String, ServerInfo> getServers() { throw unsupported(); }
    public ServerInfo getServerInfo(String name) { throw unsupported(); }
    public ConfigurationAdapter getConfigurationAdapter() { throw unsupported(); }
    public void setConfigurationAdapter(ConfigurationAdapter adapter) { throw unsupported(); }
    public ReconnectHandler getReconnectHandler() { throw unsupported(); }
    public void setReconnectHandler(ReconnectHandler handler) { throw unsupported(); }
    public void stop() { throw unsupported(); }
    public void stop(String reason) { throw unsupported(); }
    public void registerChannel(String channel) { throw unsupported(); }
    public void unregisterChannel(String channel) { throw unsupported(); }
    public Collection<String> getChannels() { throw unsupported(); }
    public String getGameVersion() { throw unsupported(); }
    public int getProtocolVersion() { throw unsupported(); }
    public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { throw unsupported(); }
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { throw unsupported(); }
    public TaskScheduler getScheduler() { throw unsupported(); }
    public int getOnlineCount() { throw unsupported(); }
    public void broadcast(String message) { throw unsupported(); }
    public void broadcast(BaseComponent... message) { throw unsupported(); }
    public void broadcast(BaseComponent message) { throw unsupported(); }
    public Collection<String> getDisabledCommands() { throw unsupported(); }
    public ProxyConfig getConfig() { throw unsupported(); }
    public Collection<ProxiedPlayer> matchPlayer(String match) { throw unsupported(); }
    public Title createTitle() { throw unsupported(); }
    public Unsafe unsafe() { throw unsupported(); }
}

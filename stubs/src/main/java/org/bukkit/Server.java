/*
 * Stand-in for the Bukkit API's Server: its console and its plugin manager.
 */
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public class Server {
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();

    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}

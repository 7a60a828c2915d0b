/*
 * Bukkit counterpart of the proxy plugin. It writes the bundled config if missing, builds the MOTD
 * with the shared generator before registering the listener, and then compares the remote version
 * with its own.
 */
package net.quanelix.centermotd.spigot

import net.quanelix.centermotd.shared.MOTDGenerator
import net.quanelix.centermotd.shared.Updater
import net.quanelix.centermotd.spigot.listeners.PingListener

import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin

class CenterMOTD : JavaPlugin() {

    lateinit var motd: String

    override fun onEnable() {
        super.onEnable()
        // This has to come before the config reads so that a first run sees the bundled default
        // values.
        saveDefaultConfig()
        val line1 = config.getString("MOTD.Line1")
        val line2 = config.getString("MOTD.Line2")
        motd = MOTDGenerator.generate(line1, line2)
        registerListeners()
        // The network lookup runs synchronously inside onEnable, after the listener is already
        // registered.
        val latestVersion = Updater.getLatestVersion()
        if (latestVersion.equals(description.version, ignoreCase = true)) {
            return
        }
        server.consoleSender.sendMessage("§c§lCenterMOTD §7Update found!")
        server.consoleSender.sendMessage("§c§lCenterMOTD §7Download it from §5https://www.spigotmc.org/resources/centermotd.59893/")
        server.consoleSender.sendMessage("§c§lCenterMOTD §7Your version: §5" + this.description.version)
        server.consoleSender.sendMessage("§c§lCenterMOTD §7New version: §5$latestVersion")
    }

    private fun registerListeners() {
        PingListener(this)
    }

    fun registerListener(listener: Listener) {
        // Registers the listener with this plugin as its owner.
        server.pluginManager.registerEvents(listener, this)
    }

}

/*
 * Does the same startup work on a Spigot server: it computes the centered message from the plugin
 * config, stores it in motd, sets up the ping listener and reports a newer release to the console.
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
        // Copies the bundled config.yml only when none exists, so the reads below see either the
        // user's edits or the defaults.
        saveDefaultConfig()

        this.motd = MOTDGenerator.generate(
                config.getString("MOTD.Line1"),
                config.getString("MOTD.Line2"),
                config.getInt("Adjust.Line1"),
                config.getInt("Adjust.Line2")
        )

        registerListeners()
        val latest = Updater.getLatestVersion()
        // The comparison ignores case, so any differing version string, older or newer, triggers
        // the notice.
        if (!latest.equals(description.version, true)) {
            server.consoleSender.sendMessage("§c§lCenterMOTD §7Update found!")
            server.consoleSender.sendMessage("§c§lCenterMOTD §7Download it from §5https://www.spigotmc.org/resources/centermotd.59893/")
            server.consoleSender.sendMessage("§c§lCenterMOTD §7Your version: §5" + description.version)
            server.consoleSender.sendMessage("§c§lCenterMOTD §7New version: §5$latest")
        }
    }

    private fun registerListeners() {
        PingListener(this)
    }

    fun registerListener(listener: Listener) {
        server.pluginManager.registerEvents(listener, this)
    }
}

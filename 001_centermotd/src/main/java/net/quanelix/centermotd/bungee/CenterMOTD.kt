/*
 * Loads config.yml from the plugin data folder, builds the centered MOTD once from MOTD.Line1 and
 * MOTD.Line2, and then registers the ping listener that reads the motd field on every ping. motd
 * is assigned before the listener is registered, so no ping can reach the uninitialized lateinit
 * field. After registration it asks Updater for the remote version and prints the update notice to
 * the proxy console when the two differ.
 */
package net.quanelix.centermotd.bungee

import net.quanelix.centermotd.bungee.listeners.PingListener
import net.quanelix.centermotd.bungee.util.ConfigUtil
import net.quanelix.centermotd.shared.MOTDGenerator
import net.quanelix.centermotd.shared.Updater
import net.md_5.bungee.api.plugin.Listener
import net.md_5.bungee.api.plugin.Plugin
import net.md_5.bungee.config.Configuration
import net.md_5.bungee.config.ConfigurationProvider
import net.md_5.bungee.config.YamlConfiguration

class CenterMOTD : Plugin() {
    lateinit var configuration: Configuration
    lateinit var motd: String

    override fun onEnable() {
        super.onEnable()
        // ConfigUtil copies the bundled default config.yml into the data folder on first run, so
        // the loader receives an existing file.
        this.configuration = ConfigurationProvider.getProvider(YamlConfiguration::class.java).load(ConfigUtil.loadResource(this, "config.yml"))
        val line1 = configuration.getString("MOTD.Line1")
        val line2 = configuration.getString("MOTD.Line2")
        motd = MOTDGenerator.generate(line1, line2)
        registerListeners()
        val latestVersion = Updater.getLatestVersion()
        // Any string other than the installed version, ignoring case, leads to the four update
        // messages, including Updater's ERROR fallback.
        if (latestVersion.equals(description.version, ignoreCase = true)) {
            return
        }
        proxy.console.sendMessage("§c§lCenterMOTD §7Update found!")
        proxy.console.sendMessage("§c§lCenterMOTD §7Download it from §5https://www.spigotmc.org/resources/centermotd.59893/")
        proxy.console.sendMessage("§c§lCenterMOTD §7Your version: §5" + this.description.version)
        proxy.console.sendMessage("§c§lCenterMOTD §7New version: §5$latestVersion")
    }

    private fun registerListeners() {
        // The PingListener constructor registers itself through registerListener, so no reference
        // needs to be kept here.
        PingListener(this)
    }

    fun registerListener(listener: Listener) {
        proxy.pluginManager.registerListener(this, listener)
    }
}

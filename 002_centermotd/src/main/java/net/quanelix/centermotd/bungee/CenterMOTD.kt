/*
 * Builds a centered server-list message once at proxy startup and keeps it in motd. onEnable loads
 * config.yml, passes both lines and their adjust offsets to MOTDGenerator, then sets up the ping
 * listener and checks for a newer release. registerListener attaches a listener to the proxy's
 * plugin manager under this plugin.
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
        configuration = ConfigurationProvider.getProvider(YamlConfiguration::class.java)
                .load(ConfigUtil.loadResource(this, "config.yml"))
        // motd must be assigned before listeners are set up, since reading an uninitialized
        // lateinit property throws.
        this.motd = MOTDGenerator.generate(
                configuration.getString("MOTD.Line1"),
                configuration.getString("MOTD.Line2"),
                configuration.getInt("Adjust.Line1"),
                configuration.getInt("Adjust.Line2")
        )
        registerListeners()
        val latest = Updater.getLatestVersion()
        // Any case-insensitive mismatch with the running version counts as an update, even when
        // the remote version is older.
        if (!latest.equals(description.version, true)) {
            proxy.console.sendMessage("§c§lCenterMOTD §7Update found!")
            proxy.console.sendMessage("§c§lCenterMOTD §7Download it from §5https://www.spigotmc.org/resources/centermotd.59893/")
            proxy.console.sendMessage("§c§lCenterMOTD §7Your version: §5" + description.version)
            proxy.console.sendMessage("§c§lCenterMOTD §7New version: §5$latest")
        }
    }

    private fun registerListeners() {
        PingListener(this)
    }

    fun registerListener(listener: Listener) {
        proxy.pluginManager.registerListener(this, listener)
    }
}

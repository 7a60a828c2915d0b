package net.quanelix.centermotd.spigot.listeners

import net.quanelix.centermotd.spigot.CenterMOTD
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.server.ServerListPingEvent

class PingListener (val centerMOTD: CenterMOTD) : Listener {

    init {
        centerMOTD.registerListener(this)
    }

    @EventHandler
    fun onPing(event: ServerListPingEvent) {
        // Every server-list ping gets the MOTD fresh from motd, replacing the default.
        event.motd = centerMOTD.motd
    }
}

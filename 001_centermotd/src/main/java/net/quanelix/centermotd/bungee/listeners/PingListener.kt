/*
 * Replaces each proxy ping response with a new one that carries the precomputed MOTD as its
 * description. Version, player max, online count, player sample and favicon are copied from the
 * existing response. The init block does the registration, so constructing the listener is enough
 * to activate it.
 */
package net.quanelix.centermotd.bungee.listeners

import net.quanelix.centermotd.bungee.CenterMOTD
import net.md_5.bungee.api.ServerPing
import net.md_5.bungee.api.event.ProxyPingEvent
import net.md_5.bungee.api.plugin.Listener
import net.md_5.bungee.event.EventHandler

class PingListener(val centerMOTD: CenterMOTD) : Listener {

    init {
        centerMOTD.registerListener(this)
    }

    @EventHandler
    fun onPing(event : ProxyPingEvent) {
        val ping = event.response
        val players = ping.players
        event.response = ServerPing(
            ping.version,
            ServerPing.Players(players.max, players.online, players.sample),
            centerMOTD.motd,
            ping.faviconObject
        )
    }

}

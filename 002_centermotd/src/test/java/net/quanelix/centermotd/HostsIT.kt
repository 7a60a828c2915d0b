package net.quanelix.centermotd

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/**
 * Starts each part's packaged CenterMOTD.jar on the stand-in Spigot server and BungeeCord proxy, as a
 * server owner does, with the update URL pointed at 127.0.0.1.
 */
class HostsIT {

    @TempDir
    lateinit var folder: File
    private val updateServers = mutableListOf<HttpServer>()

    @AfterEach
    fun stopUpdateServers() {
        updateServers.forEach { it.stop(0) }
    }

    @Test
    fun part001OnSpigot() {
        // The plugin's own version in other case is no update.
        assertFalse(startTwice("001_centermotd", "spigot", answering("1.0-snapshot")).contains("Update found!"))
    }

    @Test
    fun part002OnSpigot() {
        startTwice("002_centermotd", "spigot", answering("9.9"))
    }

    @Test
    fun part001OnBungee() {
        // Nothing listens on port 1.
        val second = startTwice("001_centermotd", "bungee", "http://127.0.0.1:1/")
        assertTrue(second.contains("§7New version: §5ERROR\n"), second)
        assertTrue(second.contains("BungeeCord 1.21 767\n0/500\n"), second)
    }

    @Test
    fun part002OnBungee() {
        assertTrue(startTwice("002_centermotd", "bungee", answering("9.9")).contains("BungeeCord 1.21 767\n0/500\n"))
    }

    /**
     * Starts [host] on a plugins folder holding [part]'s jar: first on the bundled config.yml, with 9.9 as
     * the latest version; then on an edited config.yml (in 002 with widths 30 and 20), with [updates] as the
     * update URL. Returns what the second start printed.
     */
    private fun startTwice(part: String, host: String, updates: String): String {
        File("../$part/target/CenterMOTD.jar").copyTo(File(folder, "plugins/CenterMOTD.jar"))
        val first = start(host, answering("9.9"))
        assertTrue(first.contains(" ".repeat(16) + "§6Welcome to our server\n" + " ".repeat(22) + "§7Have fun!\n"), first)
        assertTrue(first.contains("§7New version: §59.9\n"), first)
        val config = File(folder, "plugins/CenterMOTD/config.yml")
        assertTrue(config.isFile)
        val adjusted = part == "002_centermotd"
        val edited = "MOTD:\n  Line1: '&bHello'\n  Line2: 'Good bye'\n" + if (adjusted) "Adjust:\n  Line1: 30\n  Line2: 20\n" else ""
        config.writeText(edited)
        val second = start(host, updates)
        assertEquals(edited, config.readText())
        val centred = if (adjusted) " ".repeat(12) + "§bHello\n" + " ".repeat(5) else " ".repeat(24) + "§bHello\n" + " ".repeat(23)
        assertTrue(second.contains(centred + "Good bye\n"), second)
        return second
    }

    private fun start(host: String, updates: String): String {
        val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-Dfile.encoding=UTF-8",
                "-Dcentermotd.updates=$updates", "-jar", "../stubs/target/stubs.jar", host, File(folder, "plugins").path)
                .redirectErrorStream(true).start()
        val output = process.inputStream.reader().readText()
        assertEquals(0, process.waitFor(), output)
        return output
    }

    /** Serves [version] as the latest version on 127.0.0.1 and returns its URL. */
    private fun answering(version: String): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(version.toByteArray()) }
        }
        server.start()
        updateServers += server
        return "http://127.0.0.1:${server.address.port}/"
    }
}

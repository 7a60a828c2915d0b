/*
 * Returns the first line of the response from an update endpoint as the latest version. The URL
 * can be overridden with the system property centermotd.updates. Any IOException, including a
 * malformed URL, returns "ERROR".
 */
package net.quanelix.centermotd.shared

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

object Updater {

    fun getLatestVersion(): String {
        try {
            val updates = URL(System.getProperty("centermotd.updates", "https://api.updates.example/SpigotUpdater/CenterMOTD/"))
            val conn = updates.openConnection()
            // The header is set before inputStream is read, because reading inputStream is what
            // sends the request.
            conn.addRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:56.0) Gecko/20100101 Firefox/56.0")
            return BufferedReader(InputStreamReader(conn.inputStream)).use { it.readLine() }
        } catch (ex: IOException) {
            return "ERROR"
        }
    }

}

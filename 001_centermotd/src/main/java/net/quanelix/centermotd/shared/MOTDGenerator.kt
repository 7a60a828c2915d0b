/*
 * Builds a two-line MOTD by translating '&' color codes, measuring each line's visible length with
 * colors stripped, padding it with leading spaces and joining the lines with a newline. The first
 * overload uses a fixed 55-character width and the second takes a separate width for each line.
 */
package net.quanelix.centermotd.shared

import net.md_5.bungee.api.ChatColor

object MOTDGenerator {

    fun generate(line1: String, line2: String): String {
        // Each line is padded with leading spaces to center it within a 55 character width
        val motdLine1 = ChatColor.translateAlternateColorCodes('&', line1)
        // Visible length 20 gives (55 - 20) / 2 = 17.5, which rounds to 18. A line longer than 55
        // gives a negative count, so the loop adds no spaces.
        val spaces1 = Math.round((55 - ChatColor.stripColor(motdLine1).length).toFloat() / 2)
        val motdLine2 = ChatColor.translateAlternateColorCodes('&', line2)
        val spaces2 = Math.round((55 - ChatColor.stripColor(motdLine2).length).toFloat() / 2)
        val motdBuilder = StringBuilder()
        // `1 until spaces1` runs spaces1 - 1 times, so the count 18 appends 17 spaces.
        for (i in 1 until spaces1) {
            motdBuilder.append(" ")
        }
        motdBuilder.append(motdLine1)
        motdBuilder.append("\n")
        for (i in 1 until spaces2) {
            motdBuilder.append(" ")
        }
        motdBuilder.append(motdLine2)
        return motdBuilder.toString()
    }

    fun generate(line1: String, line2: String, adjust1: Int, adjust2: Int): String {
        // Each line is padded with leading spaces so it looks centered within its adjust width
        val motdLine1 = ChatColor.translateAlternateColorCodes('&', line1)
        // Same formula with a caller-given width: adjust1 40 and visible length 10 give 15, and 14
        // spaces are appended.
        val spaces1 = Math.round((adjust1 - ChatColor.stripColor(motdLine1).length)
                .toFloat() / 2)

        val motdLine2 = ChatColor.translateAlternateColorCodes('&', line2)
        val spaces2 = Math.round((adjust2 - ChatColor.stripColor(motdLine2).length)
                .toFloat() / 2)

        val motdBuilder = StringBuilder()
        for (i in 1 until spaces1) {
            motdBuilder.append(" ")
        }

        motdBuilder.append(motdLine1).append("\n")
        for (i in 1 until spaces2) {
            motdBuilder.append(" ")
        }

        motdBuilder.append(motdLine2)
        return motdBuilder.toString()
    }

}

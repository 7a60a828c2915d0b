package net.quanelix.centermotd.shared

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MOTDGeneratorTest {

    @Test
    fun centersWithinFiftyFive() {
        // round((55 - 22) / 2) - 1 = 16 spaces, the colour code counting for none; 60 characters
        // get none.
        val wide = "x".repeat(60)
        assertEquals(" ".repeat(16) + "§6Welcome to our server!\n" + wide,
                MOTDGenerator.generate("&6Welcome to our server!", wide))
    }

    @Test
    fun centersWithinEachAdjustWidth() {
        // round((10 - 2) / 2) - 1 = 3 and round((20 - 5) / 2) - 1 = 7 spaces.
        assertEquals("   §aHi\n       Hello", MOTDGenerator.generate("&aHi", "Hello", 10, 20))
        // A line wider than its width gets none.
        assertEquals("Hello, world!\n   §aHi", MOTDGenerator.generate("Hello, world!", "&aHi", 12, 10))
    }
}

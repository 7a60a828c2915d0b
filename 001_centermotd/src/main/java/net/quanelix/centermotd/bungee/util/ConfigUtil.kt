/*
 * Makes sure the plugin data folder holds the named file, copying the resource bundled in the
 * plugin jar on first use, and returns that File whether or not it was just created.
 */
package net.quanelix.centermotd.bungee.util

import com.google.common.io.ByteStreams

import java.io.File
import java.io.FileOutputStream

import net.md_5.bungee.api.plugin.Plugin

object ConfigUtil {

    fun loadResource(plugin: Plugin, resource: String): File {
        val folder = plugin.dataFolder
        if (!folder.exists()) {
            // mkdir creates only the last directory level.
            folder.mkdir()
        }
        val resourceFile = File(folder, resource)
        try {
            if (!resourceFile.exists()) {
                resourceFile.createNewFile()
                // createNewFile runs before the copy, so if the copy throws, the stack trace is
                // printed and an empty file is still returned.
                plugin.getResourceAsStream(resource).use { input ->
                    FileOutputStream(resourceFile).use { output ->
                        ByteStreams.copy(input, output)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resourceFile
    }

}

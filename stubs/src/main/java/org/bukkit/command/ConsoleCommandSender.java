/*
 * Stand-in for the Bukkit API's ConsoleCommandSender: prints each message on the console.
 */
package org.bukkit.command;

public class ConsoleCommandSender {
    public void sendMessage(String message) {
        System.out.println(message);
    }
}

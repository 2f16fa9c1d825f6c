package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: the plug-in reads the label it is handed, not this.
 */
public class Command {
}

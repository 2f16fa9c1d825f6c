package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's FileConfiguration: the plug-in only declares a field of this type.
 */
public class FileConfiguration {
}

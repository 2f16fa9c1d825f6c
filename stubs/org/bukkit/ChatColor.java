package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: the colours the plug-in uses,
 * each written as its colour code.
 */
public enum ChatColor {
	DARK_RED('4'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}

package org.bukkit.command;

import java.io.PrintStream;
import java.util.Collection;

/**
 * Stand-in for Bukkit's CommandSender: a named sender holding the permissions
 * it was given; each message it gets is printed with its name.
 */
public class CommandSender {
	private final String name;
	private final PrintStream out;
	private final Collection<String> permissions;

	public CommandSender(String name, PrintStream out, Collection<String> permissions) {
		this.name = name;
		this.out = out;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	/**
	 * Given names only; Bukkit also applies defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}
}

package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player: a sender that is online on the server.
 */
public class Player extends CommandSender {

	public Player(String name, PrintStream out, Collection<String> permissions) {
		super(name, out, permissions);
	}
}

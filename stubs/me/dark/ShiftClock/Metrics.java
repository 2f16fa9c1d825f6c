package me.dark.ShiftClock;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Plugin Metrics: its statistics server is not reached here,
 * so start() sends nothing.
 */
public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}

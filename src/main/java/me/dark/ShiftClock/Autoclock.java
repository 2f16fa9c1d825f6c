package me.dark.ShiftClock;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Autoclock {
	/**
	 * Clock the player out
	 * @param p
	 * check if the clock hash map has a record for that player
	 * if true then check them out and write out the details to the flat file
	 */
	public static void checkout(Player p) {
		if (Main.clockers.containsKey(p)) {
			// Written before the remove, because the map entry supplies the clock-in time for the
			// log line.
			Main.f.writeData(p, Main.clockers.get(p), System.currentTimeMillis());
			Main.clockers.remove(p);
			Main.plugin.getServer().broadcastMessage(ChatColor.DARK_RED + "[SC] "+ p.getName() + ChatColor.YELLOW + " has clocked out.");
			p.sendMessage(ChatColor.DARK_RED + "[SC]" + ChatColor.WHITE + " Clocked out at: " + Main.f.prettyTime(System.currentTimeMillis()));
		}
	}
	/**
	 * Clock the player in
	 * @param p
	 * check if they already have a clock record to check for a second clock in event
	 * 
	 */
	public static void checkin(Player p) {
		// A second check-in while already clocked in is ignored, so the original start time is
		// kept.
		if (!Main.clockers.containsKey(p)){
			Main.clockers.put(p, System.currentTimeMillis());
			Main.plugin.getServer().broadcastMessage(ChatColor.DARK_RED + "[SC] "+ p.getName() + ChatColor.YELLOW + " has clocked in.");
			p.sendMessage(ChatColor.DARK_RED + "[SC]" + ChatColor.WHITE + " Clocked in at: " + Main.f.prettyTime(System.currentTimeMillis()));
		}
	}

}

/*
 * Clocks a player out when they quit, and clocks them in on join if they hold the auto-clock
 * permission.
 */
package me.dark.ShiftClock;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SListener implements Listener {
	
	private final Main main;
	 
	public SListener(Main main) {
		this.main = main;
	}
	
	@EventHandler 
	public void onPlayerQuit(PlayerQuitEvent e){
		// Does nothing unless the player is in the clocked-in map.
		Autoclock.checkout(e.getPlayer());
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// check if player has autoclock permission
		if (e.getPlayer().hasPermission("shift.autoclock")){
			Autoclock.checkin(e.getPlayer());
		}
	}

}

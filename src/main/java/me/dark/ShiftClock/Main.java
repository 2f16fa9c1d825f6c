/*
 * Keeps the shared map from each clocked-in player to their clock-in time in milliseconds, which
 * the commands here, the clock-in and clock-out helpers and the join/quit listener all read and
 * change. Enabling sets the static plugin and file-helper references, creates the data folder and
 * registers the listener, so those statics exist before any event or command uses them. Commands
 * are chosen by label and permission, and disabling clocks out every player still in the map so
 * their shift gets logged.
 */
package me.dark.ShiftClock;

import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static final Logger log = Logger.getLogger("Minecraft");
    public static Main plugin;
    public static FlatFile f;
    public FileConfiguration newConfig;
    public static HashMap<Player, Long> clockers = new HashMap<Player, Long>();


    /**
     * On Disable
     * if the plugin is disabled
     * +clock out the players still clocked in, so their shifts are logged
     */
	public void onDisable() {
		// Loops over an array copy of the keys because each checkout removes its player from the
		// map, which would break iteration over the live key set.
		for (Player p : clockers.keySet().toArray(new Player[0])) {
			Autoclock.checkout(p);
		}
		log.info("[ShiftClock] version " + this.getDescription().getVersion() + " is disabled");
	}
	void log(String s) {
        log.info("[ShiftClock] " + s);
    }
	
	/**
	 * On Enable
	 * +metrics integration
	 * +get the data folder ready
	 * +build listeners
	 * +build file class
	 * +version output
	 */
	public void onEnable(){	
		
		try 
		{
			// If metrics fail to start with an IOException, the error is ignored and the plugin
			// still enables.
			Metrics metrics = new Metrics(this);
			metrics.start();
			
		} catch (IOException e) {}
		
		// These statics must be set before the listener is registered, since a join can trigger a
		// clock-in that reads both.
		plugin = this;
		f = new FlatFile(plugin);
		this.getDataFolder().mkdirs();
		this.getServer().getPluginManager().registerEvents(new SListener(this), this);
		log.info("[SC] version " + this.getDescription().getVersion() + " is enabled");
	
	}
	
	
	/**
	 * Command runner
	 * @param sender
	 * @param cmd
	 * @param commandLabel
	 * @param args
	 * @return
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// Check if is player
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_RED + "[SC]" + ChatColor.WHITE + " You can't run this command from the console!");
			return false;
		}
		Player p = (Player) sender;
		// Command 'clockin'
		if (commandLabel.equalsIgnoreCase("clockin")
				&& sender.hasPermission("shift.clock")) {
			// Unlike the automatic clock-in, this tells the player when they are already clocked
			// in.
			if (clockers.containsKey(p)) {
				p.sendMessage(ChatColor.DARK_RED + "[SC]"+ ChatColor.RED + " You are already clocked in.");
			} else {
				clockers.put(p, System.currentTimeMillis());
				getServer().broadcastMessage(ChatColor.DARK_RED + "[ShiftClock] " + p.getName() + ChatColor.YELLOW + " has clocked in.");
				p.sendMessage(ChatColor.DARK_RED + "[SC]" + ChatColor.WHITE + " Clocked in at: " + f.prettyTime(System.currentTimeMillis()));
			}
		}
		// comand 'clockout'
		else if (commandLabel.equalsIgnoreCase("clockout")
				&& sender.hasPermission("shift.clock")){
			// clock system
			Autoclock.checkout(p);
		} else if (commandLabel.equalsIgnoreCase("clocklist") && sender.hasPermission("shift.clocklist") && args.length > 0){
			// The first argument names whose log to show; with no argument the command falls
			// through to the permission message below.
			f.showLog(p, args[0]);
			} else if (commandLabel.equalsIgnoreCase("clockcheck") && sender.hasPermission("shift.clockcheck")){
			if (clockers.containsKey(p)) {
				System.out.println("[ShiftClock] " + p.getName() + " checked there clockin state");
				p.sendMessage(ChatColor.DARK_RED + "[SC]" + ChatColor.WHITE + " You are clocked in.");
				// Elapsed minutes use integer division, so 150000 ms becomes 150 s and then 2
				// minutes, with the remainder dropped.
				Long l = System.currentTimeMillis() - clockers.get(p);
				l = l / 1000;
				l = l / 60;
				p.sendMessage(ChatColor.DARK_RED + "[ShiftClock]" + ChatColor.WHITE + " Your current duration is: " + l + "min(s)");
			} else {
				p.sendMessage(ChatColor.DARK_RED + "[SC]" + ChatColor.RED + " You are not clocked in.");
			}
		} else {
				// Reached for any other label, a missing permission, or clocklist without a name.
				p.sendMessage(ChatColor.DARK_RED + "[SC]" + ChatColor.WHITE + " You do not have permission for this command.");
		}
		// Returns true for every player command; only the console case returns false.
		return true;

	}


}

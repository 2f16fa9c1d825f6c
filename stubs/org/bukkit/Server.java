/*
 * Unlike Bukkit, where Server is an interface, this is a class, and it also loads the plug-in and
 * drives it from text lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit Server and the Minecraft server that hosts the plug-in.
 * It loads the plug-in that plugin.yml names, then takes lines from standard input:
 * "join NAME [PERMISSION...]", "quit NAME", "NAME /COMMAND [ARGS...]" and "console /COMMAND [ARGS...]".
 */
public class Server {
	private final File folder;
	private final PrintStream out;
	private final CommandSender console;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.console = new CommandSender("console", out, Collections.<String>emptyList());
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			server.handle(line);
		}
		server.plugin.onDisable();
	}

	/** Creates the plug-in that plugin.yml names, sets it up and enables it. */
	public JavaPlugin load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/** Carries out one input line. */
	public void handle(String line) throws Exception {
		List<String> words = Arrays.asList(line.trim().split("\\s+"));
		String name = words.size() > 1 ? words.get(1) : "";
		if (words.get(0).equals("join") && words.size() > 1) {
			Player player = new Player(name, out, words.subList(2, words.size()));
			players.put(name, player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words.get(0).equals("quit") && players.containsKey(name)) {
			pluginManager.callEvent(new PlayerQuitEvent(players.remove(name)));
		} else {
			CommandSender sender = words.get(0).equals("console") ? console : players.get(words.get(0));
			if (sender == null || !name.startsWith("/")) {
				out.println("Unknown line: " + line);
			} else if (plugin.getDescription().getCommands().containsKey(name.substring(1))) {
				String[] args = words.subList(2, words.size()).toArray(new String[0]);
				plugin.onCommand(sender, new Command(), name.substring(1), args);
			} else {
				sender.sendMessage("Unknown command.");
			}
		}
	}

	/**
	 * This stub returns nothing and sends to every player, whereas Bukkit's broadcastMessage
	 * returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}

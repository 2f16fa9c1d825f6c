/*
 * Runs the plug-in end to end through the Server from the stubs, checking what it prints and the
 * shift logs it writes. Each test loads the plug-in into a fresh temporary folder and feeds it
 * join, quit and command lines through handle(). The tests then check two things: the messages
 * collected in one shared buffer, and the text files the plug-in writes for each player under
 * plugins/ShiftClock. run() empties the buffer first, so each check sees only the output of its
 * own lines.
 */
package me.dark.ShiftClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the plug-in, loaded by the stand-in server in a fresh server folder.
 */
public class ShiftClockTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Gets every line the server and its senders print, because the PrintStream built in start()
	 * writes here with autoflush on.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private JavaPlugin plugin;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(out, true));
		plugin = server.load();
	}

	/** Carries out the lines and returns what the server printed for them. */
	private String run(String... lines) throws Exception {
		// Clears the output of earlier lines, such as joins, so a later contains() cannot match an
		// old message.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	private List<String> log(String name) throws Exception {
		// Reads the shift log of one player, one line per finished shift.
		return Files.readAllLines(new File(folder.getRoot(), "plugins/ShiftClock/" + name + ".txt").toPath());
	}

	@Test
	public void enableMakesDataFolderAndReadsVersion() {
		assertTrue(new File(folder.getRoot(), "plugins/ShiftClock").isDirectory());
		// The version comes from the plugin.yml that load() reads from the classpath.
		assertEquals("1.0", plugin.getDescription().getVersion());
	}

	@Test
	public void clockInAndOutBroadcastsAndLogsShift() throws Exception {
		run("join alice shift.clock", "join bob");
		String in = run("alice /clockin");
		assertTrue(in.contains("[to bob] \u00A74[ShiftClock] alice\u00A7e has clocked in."));
		assertTrue(in.contains("[to alice] \u00A74[SC]\u00A7f Clocked in at: "));
		assertTrue(run("alice /clockin").contains("You are already clocked in."));
		assertTrue(run("alice /clockout").contains("[to bob] \u00A74[SC] alice\u00A7e has clocked out."));
		List<String> log = log("alice");
		assertEquals(1, log.size());
		// A log line holds the date, the clock-in and clock-out times, and whole minutes. A shift
		// shorter than a minute is logged as 0min(s).
		assertTrue(log.get(0), log.get(0).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d \\d\\d:\\d\\d 0min\\(s\\)"));
	}

	@Test
	public void clockCheckTellsState() throws Exception {
		run("join alice shift.clock shift.clockcheck");
		assertTrue(run("alice /clockcheck").contains("You are not clocked in."));
		String check = run("alice /clockin", "alice /clockcheck");
		assertTrue(check.contains("You are clocked in."));
		assertTrue(check.contains("Your current duration is: 0min(s)"));
	}

	@Test
	public void clockListShowsLogAndRefusesBadNames() throws Exception {
		run("join alice shift.clock", "alice /clockin", "alice /clockout", "join carol shift.clocklist");
		String list = run("carol /clocklist Alice");
		assertTrue(list.contains("Log For: Alice"));
		// /clocklist Alice is expected to print the line written to alice.txt.
		assertTrue(list.contains(log("alice").get(0)));
		// A name holding path characters is refused.
		assertTrue(run("carol /clocklist ../alice").contains("Invalid player name."));
		// A player with no log file gets an error instead of a list.
		assertTrue(run("carol /clocklist nobody").contains("An error occured:"));
	}

	@Test
	public void autoclockOnJoinAndClockOutOnQuit() throws Exception {
		assertTrue(run("join dave shift.autoclock").contains("dave\u00A7e has clocked in."));
		run("quit dave");
		assertEquals(1, log("dave").size());
		// Erin lacks shift.autoclock, so joining does not clock her in.
		assertFalse(run("join erin").contains("has clocked in."));
		run("join frank shift.autoclock");
		// Frank never quits, so his shift is logged only if onDisable clocks out the players still
		// clocked in.
		plugin.onDisable();
		assertEquals(1, log("frank").size());
	}

	@Test
	public void refusesConsoleAndPlayersWithoutPermission() throws Exception {
		assertTrue(run("console /clockin").contains("You can't run this command from the console!"));
		run("join bob");
		// Bob joined with no permissions, so shift.clock is missing.
		assertTrue(run("bob /clockin").contains("[to bob] \u00A74[SC]\u00A7f You do not have permission for this command."));
	}
}

package me.dark.ShiftClock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class FlatFile {

    public Main plugin;
/**
 * 
 * @param instance
 * FlatFile class constructor
 */
    public FlatFile(Main instance) {
        plugin = instance;
    }

    
    /**
     * Method called to create a file for a player
     * @param p
     * @return
     */
    public boolean createUserFile(Player p) {
        // Path is the lowercased player name plus ".txt", the same rule used by every method here,
        // so names differing only in case share one file.
        File f = new File(plugin.getDataFolder() + "/" + p.getName().toLowerCase() + ".txt");
        try {
            // Returns true even when the file already exists; false only on an IOException.
            f.createNewFile();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * 
     * @param r
     * @param s
     * @return
     * Sends the log of the user named by "s" to player "r" line by line
     */
    public boolean showLog(Player r, String s) {
        // only plain player names, so the lookup stays inside the data folder
        if (s.contains("/") || s.contains("\\") || s.contains("..")) {
            r.sendMessage(ChatColor.RED + "[SC]" + ChatColor.WHITE + " Invalid player name.");
            return false;
        }
        try {
            // Lowercased so the lookup matches files written under a player's lowercased name.
            final FileInputStream fstream = new FileInputStream(plugin.getDataFolder() + "/" + s.toLowerCase() + ".txt");
            final DataInputStream in = new DataInputStream(fstream);
            final BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            r.sendMessage(ChatColor.RED + "[SC]" + ChatColor.WHITE + " Log For: " + s);
            while ((strLine = br.readLine()) != null) {
                // Each line also goes to the server console.
                System.out.println(strLine);
                r.sendMessage(ChatColor.RED + "[SC] " + ChatColor.WHITE + strLine);
            }
            in.close();
            return true;
        } catch (Exception e) {
            r.sendMessage(ChatColor.RED + "[SC]" + ChatColor.WHITE + " An error occured:");
            r.sendMessage(ChatColor.WHITE + "" + e);
            return false;
        }
    }

    /**
     * 
     * @param p
     * @return
     * Checks to see if file exists
     */
    public boolean doesFileExist(Player p) {
        File f = new File(plugin.getDataFolder() + "/" + p.getName().toLowerCase() + ".txt");
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 
     * @param p
     * @param s
     * @return
     * writes line "S" to the user logs 
     */
    public boolean writeLineToFile(Player p, String s) {
        try {
            // Append mode: each call adds one line and never truncates the existing log.
            BufferedWriter output = new BufferedWriter(new FileWriter(plugin.getDataFolder() + "/" + p.getName().toLowerCase() + ".txt", true));
            output.append(s);
            output.newLine();
            output.close();
            return true;
        } catch (IOException e1) {
            return false;
        }
    }

    /**
     * 
     * @param p
     * @param timein
     * @param timeout
     * @return
     * A set format to write the clockin/out logs
     */
    public boolean writeData(Player p, long timein, long timeout) {
        String niceTimeIn = prettyTime(timein);
        String niceTimeOut = prettyTime(timeout);
        // Whole minutes, truncated: 150000 ms gives 150 s, then 2 min.
        Long l = timeout - timein;
        l = l / 1000;
        l = l / 60;
        // The date is taken when the line is written, which is at clock-out.
        return writeLineToFile(p, prettyDate() + " " + niceTimeIn + " " + niceTimeOut + " " + l + "min(s)");
    }

    /**
     * 
     * @return
     * returns a specific date format
     */
    public String prettyDate() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(now);
    }
    /**
     * 
     * @param l
     * @return
     * returns the time formatted as hh:mm
     */
    public String prettyTime(Long l) {
        // "hh" is the 12-hour hour (01-12), and no am/pm marker is printed.
        DateFormat formatter = new SimpleDateFormat("hh:mm");
        Calendar calendar = Calendar.getInstance();
        // Formatted in the JVM's default time zone.
        calendar.setTimeInMillis(l);
        return formatter.format(calendar.getTime());
    }
}

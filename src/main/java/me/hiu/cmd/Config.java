/*
 * Loads config.yml from the plugin's data folder into two static fields, adds defaults for any
 * missing Config.* switches and writes the file back. The constructor must run before any static
 * method, because save and every message overload read config and configC, which stay null until
 * then. Each message overload looks up a text at a YAML path, stores the given default there when
 * the path is absent, fills in player placeholders and saves the whole file. As a result, every
 * message a command has sent at least once appears in config.yml, where it can be edited.
 */
package me.hiu.cmd;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config {
	
	Main main;
	
	/**
	 * Static so that commands and listeners can reach the file and its contents without holding
	 * this object.
	 */
	public static File config = null;
	public static FileConfiguration configC = null;
	
	public Config(Main main) {
		
		this.main = main;
		
		// saveResource copies the bundled config.yml out of the plugin jar only when no file
		// exists yet, so an edited file on disk is kept.
		config = new File(main.getDataFolder(), "config.yml");
		
		if (!config.exists()) {
			main.saveResource("config.yml", false);
		}
		configC = YamlConfiguration.loadConfiguration(config);
		
		// Each check tests for a missing key rather than a false value, so a switch set to false
		// by hand is kept and only absent keys get their defaults.
		if(configC.get("Config.ActionBar") == null) {
			configC.set("Config.ActionBar", true);
		}
		
		if(configC.get("Config.FlySpeedTabComplete") == null) {
			configC.set("Config.FlySpeedTabComplete", true);
		}
		
		if(configC.get("Config.EnableFlyWhenRejoin") == null) {
			configC.set("Config.EnableFlyWhenRejoin", true);
		}
		
		if(configC.get("Config.LoseFlyWhenRejoinMessage") == null) {
			configC.set("Config.LoseFlyWhenRejoinMessage", true);
		}
		
		if(configC.get("Config.KeepFlyWhenRejoinMessage") == null) {
			configC.set("Config.KeepFlyWhenRejoinMessage", false);
		}
		
		if(configC.get("Config.EnableSafeFly") == null) {
			configC.set("Config.EnableSafeFly", true);
		}
		
		// Writes the added defaults to disk at once, so they show up in the file even before any
		// message is requested.
		save();
		
	}
	
	/**
	 * An IO failure is only printed, so the in-memory values stay in use for the rest of the
	 * session.
	 */
	public static void save() {
		
		try {
			configC.save(config);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the stored text when the path has one; otherwise it records Message under location
	 * so it can be edited later.
	 */
	public static String message(String location, String Message) {
		String text = "";
		
		if(configC.getString(location) != null) {
			text = configC.getString(location);
		} else {
			configC.set(location, Message);
			text = Message;
		}
		
		save();
		
		return text;
	}
	
	public static String message(String location, String Message, Player p) {
		String text = "";
		
		if(configC.getString(location) != null) {
			text = configC.getString(location);
		} else {
			configC.set(location, Message);
			text = Message;
		}
		
		text = text.replace("<player>", p.getName());
		// Fly speed runs from -1 to 1, so it is scaled by ten and rounded to a whole number: the
		// default 0.1 gives "1" and 0.25 gives "3".
		text = text.replace("<playerFlySpeed>", String.format("%.0f", p.getFlySpeed() * 10));
		
		save();
		
		return text;
	}
	
	/**
	 * Passing a boolean picks this overload, which fills in only the other-player placeholders for
	 * senders that have no Player of their own.
	 */
	public static String message(String location, String Message, boolean console, Player op) {
		String text = "";
		
		if(configC.getString(location) != null) {
			text = configC.getString(location);
		} else {
			configC.set(location, Message);
			text = Message;
		}
		
		text = text.replace("<otherPlayer>", op.getName());
		text = text.replace("<otherPlayerFlySpeed>", String.format("%.0f", op.getFlySpeed() * 10));
		
		save();
		
		return text;
	}
	
	public static String message(String location, String Message, Player p, Player op) {
		String text = "";
		
		if(configC.getString(location) != null) {
			text = configC.getString(location);
		} else {
			configC.set(location, Message);
			text = Message;
		}
		
		text = text.replace("<player>", p.getName());
		text = text.replace("<playerFlySpeed>", String.format("%.0f", p.getFlySpeed() * 10));
		text = text.replace("<otherPlayer>", op.getName());
		text = text.replace("<otherPlayerFlySpeed>", String.format("%.0f", op.getFlySpeed() * 10));
		
		save();
		
		return text;
	}
}

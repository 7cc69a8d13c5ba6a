/*
 * Plugin entry point that runs on enable: it logs a startup banner, constructs HIU with this
 * plugin, and registers the PlayerJoin listener and the executors for five commands, each given
 * this plugin. On disable it logs and calls HIU.save().
 */
package me.hiu.fly.cmd;

import java.util.logging.Logger;

import me.hiu.fly.cmd.commands.Fly;
import me.hiu.fly.cmd.commands.FlySpeed;
import me.hiu.fly.cmd.commands.GetFly;
import me.hiu.fly.cmd.commands.GetFlySpeed;
import me.hiu.fly.cmd.commands.HIU_Fly;
import me.hiu.fly.cmd.events.PlayerJoin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * This is the server-wide logger from Bukkit, not the plugin's own logger from getLogger().
	 */
	public Logger log = Bukkit.getLogger();
	
	public void onEnable() {
		
		this.log.info("===========================================");
		this.log.info("                 [HIU Fly]");
		this.log.info("[x] HIU_Fly is starting up...");
		this.log.info("[x] HIU_Fly version: " + this.getDescription().getVersion());
		this.log.info("[x] HIU_Fly description: " + this.getDescription().getDescription());
		this.log.info("[x] Minecraft version: " + this.getServer().getBukkitVersion());
		this.log.info("[x] Made by: Pixelwright / HIU");
		this.log.info("===========================================");
		
		// HIU is created before the listener and the command executors are registered, so it
		// already exists when any of them is built.
		new HIU(this);
		
		//Register events
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new PlayerJoin(this), this);
		
		//Register commands
		getCommand("Fly").setExecutor(new Fly(this));
		// getCommand returns null for a name the plugin description does not declare, so each name
		// used here must match an entry there.
		getCommand("FlySpeed").setExecutor(new FlySpeed(this));
		getCommand("GetFlySpeed").setExecutor(new GetFlySpeed(this));
		getCommand("GetFly").setExecutor(new GetFly(this));
		getCommand("HIU_Fly").setExecutor(new HIU_Fly(this));
	}
	
	public void onDisable() {
		this.log.info("HIU Fly is shutting down...");
		HIU.save();
	}

}

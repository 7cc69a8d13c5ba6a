/*
 * Plugin entry point: on enable it logs a banner, then creates Config so the shared configuration
 * is loaded before anything reads it. It then binds the four commands to their executors and
 * registers the join and safe-fly listeners. The FlySpeed tab completer is attached only when
 * Config.FlySpeedTabComplete is true at startup, so changing that switch takes effect only on the
 * next enable.
 */
package me.hiu.cmd;

import java.util.logging.Logger;

import me.hiu.cmd.commands.Fly;
import me.hiu.cmd.commands.FlySpeed;
import me.hiu.cmd.commands.GetFly;
import me.hiu.cmd.commands.GetFlySpeed;
import me.hiu.cmd.commands.tabComplete.FlySpeedTabComplete;
import me.hiu.cmd.commands.tabComplete.FlyTabComplete;
import me.hiu.cmd.events.PlayerJoin;
import me.hiu.cmd.events.SafeFly;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Logger log = Bukkit.getLogger();
	
	@Override
	public void onEnable() {
		
		log.info("==========[ HIU_Fly ]==========");
		log.info("<HIU_Fly>: Starting up...");
		log.info("<HIU_Fly>: Server_Version: " + Bukkit.getBukkitVersion());
		log.info("<HIU_Fly>: Plugin_Version: " + this.getDescription().getVersion());
		log.info("<HIU_Fly>: Description: " + this.getDescription().getDescription());
		log.info("===============================");
		
		// This must come before the command setup, which reads Config.configC and would otherwise
		// find it null.
		new Config(this);
		
		getCommand("Fly").setExecutor(new Fly(this));
		getCommand("Fly").setTabCompleter(new FlyTabComplete(this));
		getCommand("FlySpeed").setExecutor(new FlySpeed(this));
		if(Config.configC.getBoolean("Config.FlySpeedTabComplete")) getCommand("FlySpeed").setTabCompleter(new FlySpeedTabComplete(this));
		getCommand("GetFly").setExecutor(new GetFly(this));
		getCommand("GetFlySpeed").setExecutor(new GetFlySpeed(this));
		
		//Events
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
		Bukkit.getPluginManager().registerEvents(new SafeFly(this), this);
	}
	
	@Override
	public void onDisable() {
		
		log.info("==========[ HIU_Fly ]==========");
		log.info("<HIU_Fly>: Shutting down...");
		log.info("===============================");
	}

}

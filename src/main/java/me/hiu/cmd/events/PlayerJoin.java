package me.hiu.fly.cmd.events;

import me.hiu.fly.cmd.HIU;
import me.hiu.fly.cmd.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	Main main;
	public PlayerJoin(Main main) {
		this.main  = main;
	}
	
	@EventHandler
	public void Playerjoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The flag is written once per name, on first join; creative and spectator start with
		// true.
		if(HIU.playerC.get("Player." + p.getName() + ".Fly") == null){
			if(p.getGameMode().equals(GameMode.CREATIVE) || p.getGameMode().equals(GameMode.SPECTATOR)) {
				HIU.playerC.set("Player." + p.getName() + ".Fly", true);
			}
			else {
				HIU.playerC.set("Player." + p.getName() + ".Fly", false);
			}
			HIU.save();
		}
		// Without this permission, allow-flight is left unchanged.
		if(p.hasPermission("HIU.Fly.Fly.SpawnFly")){
	    	
	    	if(HIU.playerC.getBoolean("Player." + p.getName() + ".Fly")){
	    		
	    		p.setAllowFlight(true);
	    		// Only players joining mid-air start flying, so they don't fall.
	    		if(!p.isOnGround()) {
	    			p.setFlying(true);
	    		}
	    	}
	    	else {
	    		p.setAllowFlight(false);
	    	
	    	}
		}
	}
}

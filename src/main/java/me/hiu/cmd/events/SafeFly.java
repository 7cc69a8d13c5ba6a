package me.hiu.cmd.events;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.hiu.cmd.Config;
import me.hiu.cmd.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

/**
 * While Config.EnableSafeFly is true, a player whose flight is switched off while flying takes no
 * damage from the fall that follows. A player who stops flying by themselves falls as usual.
 */
public class SafeFly implements Listener {
	
	Main main;
	
	// Players who started flying and have not stopped by themselves since.
	Set<UUID> flying = new HashSet<UUID>();
	
	public SafeFly(Main main) {
		
		this.main = main;
	}
	
	@EventHandler
	public void onToggleFlight(PlayerToggleFlightEvent e) {
		
		if(e.isFlying()) {
			flying.add(e.getPlayer().getUniqueId());
		} else {
			flying.remove(e.getPlayer().getUniqueId());
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		// PlayerJoin, registered first, puts a player joining mid-air into flight without a
		// PlayerToggleFlightEvent, and flight from before a quit is over.
		if(e.getPlayer().isFlying()) {
			flying.add(e.getPlayer().getUniqueId());
		} else {
			flying.remove(e.getPlayer().getUniqueId());
		}
	}
	
	@EventHandler
	public void onFallDamage(EntityDamageEvent e) {
		
		// Only the first fall after the flight ended is cancelled; the player is forgotten then.
		if(e.getCause() == DamageCause.FALL && Config.configC.getBoolean("Config.EnableSafeFly") && flying.remove(e.getEntity().getUniqueId())) {
			e.setCancelled(true);
		}
	}
}

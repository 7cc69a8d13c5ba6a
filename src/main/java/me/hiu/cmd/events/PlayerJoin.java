/*
 * Keeps each player's flight permission in the shared config under a key built from their name,
 * writing it on quit and reading it on join. On first join the key is created from the game mode.
 * On later joins, only players with the spawn-fly permission have their flight restored or
 * removed, following the stored flag and config switches. A notice can be sent to chat or the
 * action bar. Every write is followed by Config.save().
 */
package me.hiu.cmd.events;

import me.hiu.cmd.Config;
import me.hiu.cmd.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoin implements Listener {
	Main main;
	public PlayerJoin(Main main) {
		this.main  = main;
	}
	
	@EventHandler
	public void Playerjoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The flag is first written on first join, where creative and spectator start with true,
		// and then on every quit.
		if(Config.configC.get("Player." + p.getName() + ".Fly") == null){
			if(p.getGameMode().equals(GameMode.CREATIVE) || p.getGameMode().equals(GameMode.SPECTATOR)) {
				Config.configC.set("Player." + p.getName() + ".Fly", true);
			}
			else {
				Config.configC.set("Player." + p.getName() + ".Fly", false);
			}
			Config.save();
		}
		// Without this permission the join handler leaves flight as it is, though the flag is
		// still created on first join.
		if(p.hasPermission("HIU.Fly.Fly.SpawnFly")){
	    	
	    	// A stored true gives flight back only while EnableFlyWhenRejoin is true.
	    	if(Config.configC.getBoolean("Player." + p.getName() + ".Fly") && Config.configC.getBoolean("Config.EnableFlyWhenRejoin")){
	    		
	    		p.setAllowFlight(true);
	    		// Flying is forced only while airborne, so a player standing on the ground just
	    		// gets the ability and stays walking.
	    		if(!p.isOnGround()) {
	    			p.setFlying(true);
	    		}
	    		
	    		if(Config.configC.getBoolean("Config.KeepFlyWhenRejoinMessage")) {
	    			// ActionBar picks the channel; both paths send the same text after the '&'
	    			// colour codes are translated.
	    			if(Config.configC.getBoolean("Config.ActionBar")) {
	    				p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Rejoin.KeepFly", "&6You kept your flight", p))));
	    			} else {
	    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Rejoin.KeepFly", "&6You kept your flight", p)));
	    			}
	    		}
	    	}
	    	else {
	    		p.setAllowFlight(false);
	    		
	    		// A true flag here means flight was dropped only because EnableFlyWhenRejoin is
	    		// off, so only then is the loss reported.
	    		if(Config.configC.getBoolean("Player." + p.getName() + ".Fly") && Config.configC.getBoolean("Config.LoseFlyWhenRejoinMessage")) {
	    			if(Config.configC.getBoolean("Config.ActionBar")) {
	    				p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Rejoin.LoseFly", "&cYou lost your flight when you rejoined", p))));
	    			} else {
	    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Rejoin.LoseFly", "&cYou lost your flight when you rejoined", p)));
	    			}
	    		}
	    	}
		}
	}
	
	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e) {
		// This stores allowFlight, not isFlying, so a player allowed to fly but walking at quit
		// still keeps the flag.
		Player p = e.getPlayer();
		// Keeps the flag current, so the next join gives back the flight the player left with.
		Config.configC.set("Player." + p.getName() + ".Fly", p.getAllowFlight());
		Config.save();
	}
}

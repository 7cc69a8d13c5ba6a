// Stand-in for the Bukkit API of a Spigot server: a player starts or stops flying by themselves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent extends PlayerEvent {

	private final boolean isFlying;

	public PlayerToggleFlightEvent(Player player, boolean isFlying) {
		super(player);
		this.isFlying = isFlying;
	}

	public boolean isFlying() {
		return isFlying;
	}
}

// Stand-in for the Bukkit API of a Spigot server.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;

public interface Player extends Entity {

	GameMode getGameMode();

	boolean getAllowFlight();

	/** false also ends flying. */
	void setAllowFlight(boolean flight);

	boolean isFlying();

	/** Throws IllegalArgumentException for true while flight is not allowed. */
	void setFlying(boolean value);

	float getFlySpeed();

	/** Throws IllegalArgumentException outside -1 to 1. */
	void setFlySpeed(float value);

	Spigot spigot();

	abstract class Spigot {

		public abstract void sendMessage(ChatMessageType position, BaseComponent... components);
	}
}

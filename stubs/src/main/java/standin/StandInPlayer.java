// Stand-in for the Bukkit API of a Spigot server: an online player, with the game's flight rules.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public final class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final GameMode gameMode;
	private boolean allowFlight;
	private boolean flying;
	private boolean onGround;
	private float flySpeed = 0.1f;

	StandInPlayer(StandInServer server, String name, GameMode gameMode, boolean onGround) {
		this.server = server;
		this.name = name;
		this.gameMode = gameMode;
		this.onGround = onGround;
		allowFlight = gameMode == GameMode.CREATIVE || gameMode == GameMode.SPECTATOR;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * In this stub any permission is granted exactly to operators, whereas Bukkit also applies the
	 * permission's default and explicit grants, so a non-op can hold one.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return server.isOp(name);
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] ", message);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(ChatMessageType position, BaseComponent... components) {
				String where = position == ChatMessageType.ACTION_BAR ? " action bar] " : "] ";
				server.print("[" + name + where, BaseComponent.toPlainText(components));
			}
		};
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public boolean isOnGround() {
		return onGround;
	}

	void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		if (!flight) {
			flying = false;
		}
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
		if (value) {
			onGround = false;
		}
	}

	@Override
	public float getFlySpeed() {
		return flySpeed;
	}

	@Override
	public void setFlySpeed(float value) {
		if (value < -1 || value > 1) {
			throw new IllegalArgumentException(value + " is too high or too low");
		}
		flySpeed = value;
	}
}

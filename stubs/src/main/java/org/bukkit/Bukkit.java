// Stand-in for the Bukkit API of a Spigot server: the static front of the running server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

public final class Bukkit {

	private static StandInServer server;
	private static final Logger logger = Logger.getLogger("Minecraft");

	static {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				server.print("[" + record.getLevel() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	private Bukkit() {
	}

	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}

	public static Logger getLogger() {
		return logger;
	}

	/**
	 * This stub returns a fixed string, unlike Bukkit, which reports the running server's own
	 * version.
	 */
	public static String getBukkitVersion() {
		return StandInServer.VERSION;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}

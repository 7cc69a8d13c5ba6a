// Stand-in for a Spigot server running the Bukkit API: it loads plug-ins, keeps the online players
// and takes console lines. See the README for the lines it understands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {

	public static final String VERSION = "1.21-R0.1-stand-in";

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] ", message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** A server in folder, whose plug-ins' data folders lie in folder/plugins, printing to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Loads every jar in ./plugins, then reads console lines until stop or the end of input. */
	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				try {
					server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
				} catch (Exception | LinkageError e) {
					server.print("[SEVERE] Could not load " + jar + ": " + e);
				}
			}
		}
		server.print("[INFO] Done; type stop to stop the server");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
		server.stop();
	}

	/** Reads the plugin.yml that loader holds, creates its main class and enables it. */
	public void load(ClassLoader loader) throws IOException, ReflectiveOperationException {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()), loader);
		plugins.add(plugin);
		print("[INFO] Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			print("[INFO] Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
	}

	/** Handles one console line; false for stop. */
	public boolean line(String line) {
		String[] words = line.trim().split(" +");
		int colon = line.indexOf(": /");
		try {
			if (colon > 0 && !line.substring(0, colon).contains(" ")) {
				dispatch(online(line.substring(0, colon)), line.substring(colon + 3));
				return true;
			}
			switch (words[0]) {
				case "" -> {
				}
				case "stop" -> {
					return false;
				}
				case "join" -> join(words);
				case "quit" -> {
					StandInPlayer player = online(words[1]);
					pluginManager.callEvent(new PlayerQuitEvent(player));
					players.remove(player.getName().toLowerCase());
					print("[INFO] " + player.getName() + " left the game");
				}
				case "op", "deop" -> {
					if (words[0].equals("op") ? ops.add(words[1].toLowerCase()) : ops.remove(words[1].toLowerCase())) {
						print("[INFO] Made " + words[1] + (words[0].equals("op") ? " a" : " no longer a") + " server operator");
					}
				}
				case "tab" -> tab(line.split(" ", -1));
				case "startflying", "stopflying" -> toggleFlight(online(words[1]), words[0].equals("startflying"));
				case "fall" -> fall(online(words[1]), Integer.parseInt(words[2]));
				case "status" -> {
					StandInPlayer p = online(words[1]);
					print(String.format("[status] %s allow-flight=%b flying=%b fly-speed=%s game-mode=%s on-ground=%b", p.getName(),
							p.getAllowFlight(), p.isFlying(), p.getFlySpeed(), p.getGameMode().name().toLowerCase(), p.isOnGround()));
				}
				default -> dispatch(console, line.trim());
			}
		} catch (RuntimeException e) {
			print("[error] " + e);
		}
		return true;
	}

	private void join(String[] words) {
		if (players.containsKey(words[1].toLowerCase())) {
			throw new IllegalArgumentException(words[1] + " is already online");
		}
		GameMode mode = GameMode.SURVIVAL;
		boolean air = false;
		for (String word : Arrays.copyOfRange(words, 2, words.length)) {
			if (word.equals("air")) {
				air = true;
			} else {
				mode = GameMode.valueOf(word.toUpperCase());
			}
		}
		StandInPlayer player = new StandInPlayer(this, words[1], mode, !air);
		players.put(words[1].toLowerCase(), player);
		print("[INFO] " + words[1] + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = command(parts[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			// Unlike a Spigot server, this stub runs the executor without first checking the
			// permission that plugin.yml gives the command, so only the plug-in's own checks
			// apply.
			if (!command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
				// as a server does for a command whose plugin.yml gives no usage text
				sender.sendMessage("/" + command.getName());
			}
		}
	}

	/** words: tab, the sender, the command, its arguments; the last is the word to complete. */
	private void tab(String[] words) {
		CommandSender sender = words[1].equalsIgnoreCase("console") ? console : online(words[1]);
		PluginCommand command = command(words[2]);
		if (command == null) {
			throw new IllegalArgumentException("Unknown command " + words[2]);
		}
		String[] args = Arrays.copyOfRange(words, 3, words.length);
		// Only a completer set with setTabCompleter is asked here; Bukkit also falls back to an
		// executor that implements TabCompleter, which this stub does not.
		List<String> completions = command.getTabCompleter() == null ? null
				: command.getTabCompleter().onTabComplete(sender, command, words[2], args);
		if (completions == null) {
			String last = words[words.length - 1].toLowerCase();
			completions = players.values().stream().map(Player::getName).filter(name -> name.toLowerCase().startsWith(last))
					.sorted(String.CASE_INSENSITIVE_ORDER).toList();
		}
		print("[tab] " + String.join(", ", completions));
	}

	private void toggleFlight(StandInPlayer player, boolean flying) {
		if (flying && !player.getAllowFlight()) {
			throw new IllegalArgumentException(player.getName() + " is not allowed to fly");
		}
		if (player.isFlying() != flying) {
			// The event fires before the change, as on a server, but here it cannot be cancelled,
			// unlike Bukkit's PlayerToggleFlightEvent, so the flight always changes.
			pluginManager.callEvent(new PlayerToggleFlightEvent(player, flying));
			player.setFlying(flying);
		}
	}

	/** Lands the player after a fall; more than 3 blocks hurts. */
	private void fall(StandInPlayer player, int blocks) {
		if (player.isFlying()) {
			print("[fall] " + player.getName() + " is flying and does not fall");
			return;
		}
		String damage = "no";
		if (blocks > 3) {
			EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, blocks - 3);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				damage = String.valueOf(blocks - 3);
			}
		}
		player.setOnGround(true);
		print("[fall] " + player.getName() + " took " + damage + " damage");
	}

	private StandInPlayer online(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException("No player named " + name + " is online");
		}
		return player;
	}

	private PluginCommand command(String label) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null) {
				return command;
			}
		}
		return null;
	}

	/** The online player of that name ignoring case, else the one with the shortest name that starts with it. */
	public Player getPlayer(String name) {
		Player found = players.get(name.toLowerCase());
		if (found == null) {
			for (StandInPlayer player : players.values()) {
				if (player.getName().toLowerCase().startsWith(name.toLowerCase())
						&& (found == null || player.getName().length() < found.getName().length())) {
					found = player;
				}
			}
		}
		return found;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	/** Prints text, colour codes removed, each of its lines after prefix. */
	void print(String prefix, String text) {
		for (String part : ChatColor.stripColor(text).split("\n")) {
			print(prefix + part);
		}
	}

	public void print(String line) {
		out.println(line);
	}
}

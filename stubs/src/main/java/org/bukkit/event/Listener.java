// Stand-in for the Bukkit API of a Spigot server.
package org.bukkit.event;

public interface Listener {
}

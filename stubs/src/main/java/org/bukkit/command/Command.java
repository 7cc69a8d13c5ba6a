// Stand-in for the Bukkit API of a Spigot server.
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	/** The name as plugin.yml spells it. */
	public String getName() {
		return name;
	}
}

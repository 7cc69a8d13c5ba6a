package me.hiu.cmd.commands.tabComplete;

import java.util.ArrayList;
import java.util.List;

import me.hiu.cmd.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Completes /Fly with the words Fly reads: "All" or an online player first, then Enable or
 * Disable. Nothing is offered after the second word.
 */
public class FlyTabComplete implements TabCompleter {
	
	Main main;
	
	public FlyTabComplete(Main main) {
		
		this.main = main;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		List<String> options = new ArrayList<String>();
		
		if(args.length == 1) {
			options = allAndPlayers();
		} else if(args.length == 2) {
			options.add("Enable");
			options.add("Disable");
		}
		
		return matching(options, args);
	}
	
	static List<String> allAndPlayers() {
		
		List<String> options = new ArrayList<String>();
		options.add("All");
		for(Player op : Bukkit.getOnlinePlayers()) {
			options.add(op.getName());
		}
		return options;
	}
	
	/**
	 * Keeps the options that start with the last word typed, ignoring case.
	 */
	static List<String> matching(List<String> options, String[] args) {
		
		List<String> matches = new ArrayList<String>();
		for(String option : options) {
			if(option.toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
				matches.add(option);
			}
		}
		return matches;
	}
}

package me.hiu.cmd.commands.tabComplete;

import java.util.ArrayList;
import java.util.List;

import me.hiu.cmd.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes /FlySpeed with the amounts 1 to 10 that FlySpeed asks for, then "All" or an online
 * player. Main sets it only while Config.FlySpeedTabComplete is true.
 */
public class FlySpeedTabComplete implements TabCompleter {
	
	Main main;
	
	public FlySpeedTabComplete(Main main) {
		
		this.main = main;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		List<String> options = new ArrayList<String>();
		
		if(args.length == 1) {
			for(int amount = 1; amount <= 10; amount++) {
				options.add(String.valueOf(amount));
			}
		} else if(args.length == 2) {
			options = FlyTabComplete.allAndPlayers();
		}
		
		return FlyTabComplete.matching(options, args);
	}
}

/*
 * Handles /GetFlySpeed, which reports a fly speed without changing anything. A player with no
 * arguments gets their own speed if they hold HIU.Fly.GetFlySpeed. A player who gives a name gets
 * that online player's speed if they hold HIU.Fly.GetFlySpeedOther. The console must give a name.
 * Reply texts come from HIU.Message by key with default text, and onCommand returns true on every
 * path.
 */
package me.hiu.fly.cmd.commands;

import me.hiu.fly.cmd.HIU;
import me.hiu.fly.cmd.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetFlySpeed implements CommandExecutor {
	
	Main main;
	
	public GetFlySpeed(Main main) {
		this.main = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("GetFlySpeed")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				// Unlike /FlySpeed, no arguments here gives a result, the caller's own speed,
				// rather than a usage hint.
				if (args.length == 0) {
					// Own fly speed for Player (no args)
					if (p.hasPermission("HIU.Fly.GetFlySpeed")) {
						p.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.getFlySpeed", "&2You're flyspeed is &6<PlayerFlySpeed>", p));
					} else {
						p.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.NeedPermission", "&cSorry, but you do not have the permission for this command", p));
					}
				} else {
					if (args.length == 1) {
						// GetFlySpeed for Player (1 arg)
						if (p.hasPermission("HIU.Fly.GetFlySpeedOther")) {
							if (Bukkit.getPlayer(args[0]) != null) {
								Player op = Bukkit.getPlayer(args[0]);
								// Both the asker and the target are passed, so the message can
								// name the target and show the target's speed.
								p.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.GetOtherFlySpeed", "&6<OtherPlayer>'s &2flyspeed is &6<OtherPlayerFlySpeed>", p, op));
							} else {
								p.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.PlayerNotExists", "&cSorry, but that player does not exists, or is not online", p));
							}
						} else {
							p.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.NeedPermission", "&cSorry, but you do not have the permission for this command", p));
						}
					} else {
						// Reached for two or more arguments.
						p.sendMessage(HIU.Message("HIU.Fly.TooManyArguments", "&cSorry, but there is too many arguments", p));
					}
				}
			} else {
				// A console with no argument has no speed of its own to report, so it gets the
				// usage hint.
				if (args.length == 0) {
					// Help GetFlySpeed for console (no args)
					sender.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.Console.Help", "Please use \"/GetFlySpeed [Player]\""));
				} else {
					if (args.length == 1) {
						// GetFlySpeed for Player (1 arg)
						if (Bukkit.getPlayer(args[0]) != null) {
							Player op = Bukkit.getPlayer(args[0]);
							// The target is passed twice because a console sender is not a Player
							// that could fill the first slot.
							sender.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.Console.GetOtherFlySpeed", "<OtherPlayer>'s flyspeed is <OtherPlayerFlySpeed>", op, op));
						} else {
							sender.sendMessage(HIU.Message("HIU.Fly.GetFlySpeed.Console.PlayerNotExists", "&cSorry, but that player does not exists, or is not online"));
						}
					} else {
						sender.sendMessage(HIU.Message("HIU.Fly.Console.TooManyArguments", "Sorry, but there is too many arguments"));
					}
				}
			}
		}
		return true;
	}
	
}

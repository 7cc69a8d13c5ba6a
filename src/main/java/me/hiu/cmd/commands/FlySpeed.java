/*
 * Handles the flySpeed command, which sets the flight speed of the sending player, of one named
 * online player, or of every online player, from an amount on a one-to-ten scale. Players and the
 * console take separate branches. Within each branch the number of arguments picks the case,
 * permissions gate what a player may do, and every reply text is fetched through Config.message.
 * Player replies go to the action bar or to chat depending on the Config.ActionBar setting, while
 * console replies are sent without colour-code translation.
 */
package me.hiu.cmd.commands;

import me.hiu.cmd.Config;
import me.hiu.cmd.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlySpeed implements CommandExecutor {

	Main main;
	public FlySpeed (Main main)					{this.main = main;}
	
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{
	
	// Any other command name falls through to the final return true, so nothing is sent.
	if (cmd.getName().equalsIgnoreCase("FlySpeed"))
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			// With no arguments the sender gets one help line per flySpeed permission held, so a
			// player with both permissions sees both lines, and one with neither gets only the
			// no-permission line.
			if (args.length == 0)
			{
				if (p.hasPermission("hiu.fly.flySpeed"))
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.Help", "&cPlease use \"/flySpeed "
							+ "[Amount]\".")));
				if (p.hasPermission("hiu.fly.flySpeedOther"))
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.Help", "&cOr use \"/FlySpeed [Amount] [Player]\"")));
				if (!p.hasPermission("hiu.fly.flySpeed") && !p.hasPermission("hiu.fly.flySpeedOther"))
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.NoPermission", "&cSorry, but you do not have permission to change your fly")));
			}
			
			
			
			else if (args.length == 1)
			{
				if (p.hasPermission("hiu.fly.flySpeed"))
				{
					// A non-numeric amount (NumberFormatException from parseFloat) and an amount
					// Bukkit rejects both land in the catch. Bukkit accepts fly speeds from -1 to
					// 1, so 5 becomes 0.5 and works, while 11 becomes 1.1, throws, and sends the
					// numbers-only message.
					try
					{
						// the amount is given on a 1-10 scale, Bukkit expects a tenth of it
						p.setFlySpeed(Float.parseFloat(args[0])/10f);
						// Config.ActionBar picks the display: the action bar gets a component
						// built from the colour-translated legacy text, otherwise the same text
						// goes to chat.
						if (Config.configC.getBoolean("Config.ActionBar"))
							p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.Change", "&6You set your flyspeed to <playerFlySpeed>", p))));
						else
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.Change", "&6You set your flyspeed to <playerFlySpeed>", p)));
					}
					catch (Exception er)
					{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.OnlyNumbers", "&cPlease only use numbers 1-10 in the flyspeed", p)));
					}
				}
				else
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.NoPermission", "&cSorry, but you do not have permission to change your fly")));
			}
			
			
			
			else if (args.length == 2)
			{
				if (p.hasPermission("hiu.fly.flySpeedOther"))
				{
					// The word All is matched case-insensitively before any player lookup, so it
					// is never treated as a player name.
					if (args[1].equalsIgnoreCase("All"))
					{
						for (Player op : Bukkit.getOnlinePlayers())
						{
							// The sender is handled inside the loop, so its confirmation or error
							// message is sent only when the loop reaches it. For every other
							// player a bad amount is caught and ignored, leaving that player's
							// speed as it was.
							if (op.getUniqueId().equals(p.getUniqueId()))
							{
								try
								{
									p.setFlySpeed(Float.parseFloat(args[0])/10f);
									if (Config.configC.getBoolean("Config.ActionBar"))
										p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.ChangeAll", "&6You set the flyspeed to <playerFlySpeed> for every player", p))));
									else
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.ChangeAll", "&6You set the flyspeed to <playerFlySpeed> for every player", p)));
								}
								catch (Exception er)
								{
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.OnlyNumbers", "&cPlease only use numbers 1-10 in the flyspeed", p)));
								}
							}
							else
							{
								try
								{
									op.setFlySpeed(Float.parseFloat(args[0])/10f);
								}
								catch (Exception er)
								{
								}
							}
						
						}
						return true;
					}
					
					else if (Bukkit.getPlayer(args[1]) != null)
					{
						Player op = Bukkit.getPlayer(args[1]);
						try
						{
							op.setFlySpeed(Float.parseFloat(args[0])/10f);
							if (Config.configC.getBoolean("Config.ActionBar"))
								p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.Change", "&6You set the flyspeed to <otherPlayerFlySpeed> for <otherPlayer>", p, op))));
							else
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.Change", "&6You set the flyspeed to <otherPlayerFlySpeed> for <otherPlayer>", p, op)));
						}
						catch (Exception er)
						{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.OnlyNumbers", "&cPlease only use numbers 1-10 in the flyspeed", p)));
						}
					}
					else
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.PlayerNotExists", "&cSorry, but this player does not exists or is not online", p)));
				}
				else
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeedOther.NoPermission", "&cSorry, but you do not have permission to change others fly", p)));
			}
			else 
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlySpeed.TooManyArguments", "&cSorry, but there is too many arguments")));
		}//Player gate end
		
		//Console gate start
		else
		{
			// The console has no speed of its own, so both zero and one argument only print the
			// usage text that names a target player.
			if (args.length == 0)
				sender.sendMessage(Config.message("Hiu_Fly.FlySpeed.Console.help", "Sorry, but please use \"/FlySpeed [Amount] [Player]\""));
			else if (args.length == 1)
				sender.sendMessage(Config.message("Hiu_Fly.FlySpeed.Console.help", "Sorry, but please use \"/FlySpeed [Amount] [Player]\""));
			else if (args.length == 2)
			{
				if (args[1].equalsIgnoreCase("All"))
				{
					// pass turns false if any setFlySpeed call throws. Every player gets the same
					// parsed value, so it fails for all of them or for none. With nobody online it
					// stays true and the success text is still sent.
					boolean pass = true;
					for (Player op : Bukkit.getOnlinePlayers())
					{
						try
						{
							op.setFlySpeed(Float.parseFloat(args[0])/10f);
						}
						catch (Exception er)
						{
							pass = false;
						}
					}
					// The placeholder is filled with the raw argument, so the reply shows 5 rather
					// than the 0.5 actually applied.
					if (pass)
						sender.sendMessage(Config.message("Hiu_Fly.FlySpeedOther.Console.ChangeAll", "You set the flyspeed to <otherPlayerFlySpeed> for every player").replace("<otherPlayerFlySpeed>", args[0]));
					else
						sender.sendMessage(Config.message("Hiu_Fly.FlySpeedOther.Console.OnlyNumbers", "Please only use numbers 1-10 in the flyspeed"));
					return true;
				}
				else if (Bukkit.getPlayer(args[1]) != null)
				{
					Player op = Bukkit.getPlayer(args[1]);
					try
					{
						op.setFlySpeed(Float.parseFloat(args[0])/10f);
						sender.sendMessage(Config.message("Hiu_Fly.FlySpeedOther.Console.Change", "You set the flyspeed to <otherPlayerFlySpeed> for <otherPlayer>", true, op));
					}
					catch (Exception er)
					{
						sender.sendMessage(Config.message("Hiu_Fly.FlySpeedOther.Console.OnlyNumbers", "Please only use numbers 1-10 in the flyspeed"));
					}
				}
				else
					sender.sendMessage(Config.message("Hiu_Fly.FlySpeedOther.Console.PlayerNotExists", "Sorry, but this player does not exists or is not online"));
			}
			else 
				sender.sendMessage(Config.message("Hiu_Fly.FlySpeed.Console.TooManyArguments", "Sorry, but there is too many arguments"));
		}
	}
	
	// Every path returns true, so Bukkit never shows the command's usage message.
	return true;
}
}

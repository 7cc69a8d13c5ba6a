/*
 * Handles the getFly command, which reports whether flight is allowed (getAllowFlight) for the
 * sending player or for a named online player. A player with no argument checks themself under
 * hiu.fly.getFly, a player who gives a name needs hiu.fly.getFlyOther, and the console must always
 * give a name. Player replies are colour-translated and sent to the action bar or to chat
 * according to the Config.ActionBar setting, while console replies go out untranslated.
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

public class GetFly implements CommandExecutor {

	
	Main main;
	public GetFly (Main main)						{this.main = main;}
	
	@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
		{
			
			// Other command names send nothing and still return true.
			if (cmd.getName().equalsIgnoreCase("getFly"))
			{
				if (sender instanceof Player)
				{
					
					Player p = (Player) sender;
					
					if (args.length == 0)
					{
						if (p.hasPermission("hiu.fly.getFly"))
						{
						
							// getAllowFlight tells whether the player may fly, not whether they
							// are flying right now, so a player standing on the ground with flight
							// allowed is reported as enabled.
							if (p.getAllowFlight())
							{
								if (Config.configC.getBoolean("Config.ActionBar"))
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFly.IsEnabled", "&2You do have fly enable", p))));
								else
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFly.IsEnabled", "&2You do have fly enable", p)));
							}
							else
							{
								if (Config.configC.getBoolean("Config.ActionBar"))
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFly.IsDisabled", "&2You do &cnot &2have fly enable", p))));
								else
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFly.IsDisabled", "&2You do &cnot &2have fly enable", p)));
							}
						}
						else
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFly.NoPermission", "&cSorry, but you do not have permission to see your fly")));
					}
					
					else if (args.length == 1)
					{
						// A name argument always needs the other-player permission, even when the
						// name is the sender's own.
						if (p.hasPermission("hiu.fly.getFlyOther"))
						{
							
							// The lookup is done twice. A name that returns null, such as an
							// offline player, gets the not-exists message.
							if (Bukkit.getPlayer(args[0]) != null)
							{
								Player op = Bukkit.getPlayer(args[0]);
								if (op.getAllowFlight())
								{
									if (Config.configC.getBoolean("Config.ActionBar"))
										p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlyOther.IsEnabled", "&6<otherPlayer> &2do have fly enable", p, op))));
									else
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlyOther.IsEnabled", "&6<otherPlayer> &2do have fly enable", p, op)));
								}
								else
								{
									if (Config.configC.getBoolean("Config.ActionBar"))
										p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlyOther.IsDisabled", "&6<otherPlayer> &2do &cnot &2have fly enable", p, op))));
									else
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlyOther.IsDisabled", "&6<otherPlayer> &2do &cnot &2have fly enable", p, op)));
								}
							}
							else
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFly.PlayerNotExists", "&cSorry, but this player does not exists or is not online", p)));
						}
						else
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlyOther.NoPermission", "&cSorry, but you do not have permission to see others fly")));
					}
					else
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFly.TooManyArguments", "&cSorry, but there is too many arguments")));
				}
				
				// Console conf
				else
				{
					// The console cannot check itself, so with no argument it is asked for a name.
					if (args.length == 0)
						sender.sendMessage(Config.message("Hiu_Fly.GetFly.Console.NeedName", "Please specify a name to see if they have flight enabled"));
					else if (args.length == 1)
					{
						if (Bukkit.getPlayer(args[0]) != null)
						{
							Player op = Bukkit.getPlayer(args[0]);
							// The console calls pass true and the target player to Config.message
							// in place of a sending player.
							if (op.getAllowFlight())
								sender.sendMessage(Config.message("Hiu_Fly.GetFlyOther.Console.IsEnabled", "<otherPlayer> do have fly enable", true, op));
							else
				
								sender.sendMessage(Config.message("Hiu_Fly.GetFlyOther.Console.IsDisabled", "<otherPlayer> do not have fly enable", true, op));
						}
						else
							sender.sendMessage(Config.message("Hiu_Fly.GetFly.Console.PlayerNotExists", "Sorry, but this player does not exists or is not online"));
					}
					else
						sender.sendMessage(Config.message("Hiu_Fly.GetFly.Console.TooManyArguments", "Sorry, but there is too many arguments"));
				}
			}
			// Returning true on every path keeps Bukkit from printing the command usage.
			return true;
		}
		
}

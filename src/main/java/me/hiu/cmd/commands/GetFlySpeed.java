/*
 * Handles the getFlySpeed command, which reports the flight speed of the sending player or of a
 * named online player. The argument count picks the case: none shows the sender's own speed under
 * hiu.fly.getFlySpeed, one name needs hiu.fly.getFlySpeedOther, and more is rejected. The speed is
 * not read here; the <playerFlySpeed> and <otherPlayerFlySpeed> placeholders in the texts are
 * passed to Config.message together with the players involved.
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

public class GetFlySpeed implements CommandExecutor {

	Main main;
	
	public GetFlySpeed (Main main)					{this.main = main;}


		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
		{
			
			// Other command names send nothing and return true.
			if (cmd.getName().equalsIgnoreCase("getFlySpeed"))
			{
				
				if (sender instanceof Player)
				{
					Player p = (Player) sender;
					if (args.length == 0)
					{
						if (p.hasPermission("hiu.fly.getFlySpeed"))
						{
							
							// Config.ActionBar chooses between an action-bar component and a plain
							// chat line for the same colour-translated text.
							if (Config.configC.getBoolean("Config.ActionBar"))
								p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeed.Speed", "&2You're flyspeed is <playerFlySpeed>", p))));
							else
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeed.Speed", "&2You're flyspeed is <playerFlySpeed>", p)));
							
						}
						else
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeed.NoPermission", "&cSorry, but you do not have permission to see your flySpeed")));
						
					}
					else if (args.length == 1)
					{
						if (p.hasPermission("hiu.fly.getFlySpeedOther"))
						{
							
							// Offline or unknown names give null and the not-exists message. The
							// sender's permission is checked before the lookup, so a player
							// without it never learns whether the name is online.
							if (Bukkit.getPlayer(args[0]) != null)
							{
								Player op = Bukkit.getPlayer(args[0]);
								if (Config.configC.getBoolean("Config.ActionBar"))
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeedOther.Speed", "&6<otherPlayer>'s &2flyspeed is <otherPlayerFlySpeed>", p, op))));
								else
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeedOther.Speed", "&6<otherPlayer>'s &2flyspeed is <otherPlayerFlySpeed>", p, op)));
							}
							
							else
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeed.PlayerNotExists", "&cSorry, but this player does not exists or is not online", p)));
						}
						else
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeedOther.NoPermission", "&cSorry, but you do not have permission to see others flySpeed")));
					}
					else
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.GetFlySpeed.TooManyArguments", "&cSorry, but there is too many arguments")));
				}// Player gate end
				
				
				
				// Console gate start
				else
				{
					// With no name the console gets a prompt, since it has no speed of its own.
					if (args.length == 0)
						sender.sendMessage(Config.message("Hiu_Fly.GetFlySpeed.Console.NeedName", "Please specify a name to see their fly speed"));
					else if (args.length == 1)
					{
						if (Bukkit.getPlayer(args[0]) != null)
						{
							Player op = Bukkit.getPlayer(args[0]);
							sender.sendMessage(Config.message("Hiu_Fly.GetFlySpeedOther.Console", "<otherPlayer>'s flyspeed is <otherPlayerFlySpeed>", true, op));
						}
						else
							sender.sendMessage(Config.message("Hiu_Fly.GetFlySpeed.Console.PlayerNotExists", "Sorry, but this player does not exists or is not online"));
					}
					else
						sender.sendMessage(Config.message("Hiu_Fly.GetFlySpeed.Console.TooManyArguments", "Sorry, but there is too many arguments"));
				}
			}
			// Every path returns true, so Bukkit's usage text never appears.
			return true;
		}
	}

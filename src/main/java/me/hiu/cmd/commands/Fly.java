/*
 * Handles /Fly by toggling a player's allowed flight or setting it to a given state. The path
 * depends on whether the sender is a player and on how many arguments were given. With none, the
 * sender is toggled; with one, a named online player is toggled; with two, a named player is set
 * to Enable or Disable, and player senders may also name All. Player senders need hiu.fly.fly to
 * change themselves and hiu.fly.flyOther to change anyone else, and get feedback on the action bar
 * or in chat depending on Config.ActionBar. Non-player senders, such as the console, pass no
 * permission check and always get chat text. Every text goes through Config.message, which writes
 * its default into config.yml the first time it is used.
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

public class Fly implements CommandExecutor {
	
	Main main;
	
	public Fly(Main main) {
		
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Every path ends by returning true, so Bukkit never adds the usage text from plugin.yml
		// after these messages.
		if(cmd.getName().equalsIgnoreCase("Fly")) {

			if(sender instanceof Player) {
				Player p = (Player) sender;
				
				if(args.length == 0) {
					
					if(p.hasPermission("hiu.fly.fly")) {
					
						// With no argument the current state decides: if flight is allowed it is
						// taken away, and otherwise it is granted.
						if(p.getAllowFlight()) {
							
							p.setAllowFlight(false);
							
							// The action bar takes chat components, so the colour-translated
							// legacy string is converted with fromLegacyText; the chat branch
							// sends the same string as plain text.
							if(Config.configC.getBoolean("Config.ActionBar")) {
								p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Fly.Disable", "&6You disabled flight", p))));
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Fly.Disable", "&6You disabled flight", p)));
							}
						} else {
							
							p.setAllowFlight(true);
							
							if(Config.configC.getBoolean("Config.ActionBar")) {
								p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Fly.Enable", "&6You enabled flight", p))));
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Fly.Enable", "&6You enabled flight", p)));
							}
						}
					} else {
						
						// This overload has no player, so a <player> placeholder added to this
						// text in config.yml stays literal.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Fly.NoPermission", "&cSorry, but you do not have permission to change your fly")));
					}
				}
				//Fly <Player>
				else if(args.length == 1) {
					
					if(p.hasPermission("hiu.fly.flyOther")) {
					
						// getPlayer resolves the name among online players; a null result means
						// nobody matched, and the lookup is repeated below to get the object.
						if(Bukkit.getPlayer(args[0]) != null) {
							
							Player op = Bukkit.getPlayer(args[0]);
							
							// One argument toggles the target, the same way the no-argument form
							// toggles the sender.
							if(op.getAllowFlight()) {
								
								op.setAllowFlight(false);
								
								if(Config.configC.getBoolean("Config.ActionBar")) {
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Disable", "&6You disabled flight for <otherPlayer>", p, op))));
								} else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Disable", "&6You disabled flight for <otherPlayer>", p, op)));
								}
							} else {
								
								op.setAllowFlight(true);
								
								if(Config.configC.getBoolean("Config.ActionBar")) {
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Enable", "&6You enabled flight for <otherPlayer>", p, op))));
								} else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Enable", "&6You enabled flight for <otherPlayer>", p, op)));
								}
							}
						} else {
							
							// The sender is passed along, so only <player> and <playerFlySpeed>
							// can be filled in here, never the unmatched name.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.PlayerNotExists", "&cSorry, but this player does not exists or is not online", p)));
						}
					} else {
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.NoPermission", "&cSorry, but you do not have permission to change fly for other players")));
					}
				}
				//Fly <Player/All> <Enable/Disable>
				else if(args.length == 2) {
					
					if(p.hasPermission("hiu.fly.flyOther")) {
						
						// All is tested before the name lookup, so a player whose name is All
						// cannot be targeted by name in the two-argument form.
						if(args[0].equalsIgnoreCase("All")) {
							
							// Every online player except the sender is changed silently. A second
							// argument other than Enable or Disable gets its error on the sender's
							// own turn, once.
							for(Player op : Bukkit.getOnlinePlayers()) {
								
								// UUIDs are compared so the sender's own entry is the one that
								// sends the confirmation; it is sent once however many players are
								// online.
								if(!op.getUniqueId().equals(p.getUniqueId())) {
									
									if(args[1].equalsIgnoreCase("Enable")) {
										op.setAllowFlight(true);
									} else if(args[1].equalsIgnoreCase("Disable")) {
										op.setAllowFlight(false);
									}
								} else {
									
									if(args[1].equalsIgnoreCase("Enable")) {
										
										op.setAllowFlight(true);
										
										if(Config.configC.getBoolean("Config.ActionBar")) {
											p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.EnableAll", "&6You enabled flight for every player on the server", p, op))));
										} else {
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.EnableAll", "&6You enabled flight for every player on the server", p, op)));
										}
									} else if(args[1].equalsIgnoreCase("Disable")) {
										
										op.setAllowFlight(false);
										
										if(Config.configC.getBoolean("Config.ActionBar")) {
											p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.DisableAll", "&6You disabled flight for every player on the server", p, op))));
										} else {
											p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.DisableAll", "&6You disabled flight for every player on the server", p)));
										}
									} else {
										
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.OnlyEnOrDis", "&cSorry, but you can only &oEnable&r&c or &oDisable&r&c flight for players")));
									}
								}
							}
						} else if(Bukkit.getPlayer(args[0]) != null) {
							
							// Two arguments set the state rather than toggle it, so repeating the
							// same command leaves the target unchanged.
							Player op = Bukkit.getPlayer(args[0]);
							
							// The comparison ignores case, so enable, Enable and ENABLE all grant
							// flight.
							if(args[1].equalsIgnoreCase("Enable")) {
								
								op.setAllowFlight(true);
								
								if(Config.configC.getBoolean("Config.ActionBar")) {
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Enable", "&6You enabled flight for <otherPlayer>", p, op))));
								} else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Enable", "&6You enabled flight for <otherPlayer>", p, op)));
								}
							} else if(args[1].equalsIgnoreCase("Disable")) {
								
								op.setAllowFlight(false);
								
								if(Config.configC.getBoolean("Config.ActionBar")) {
									p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Disable", "&6You disabled flight for <otherPlayer>", p, op))));
								} else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.Disable", "&6You disabled flight for <otherPlayer>", p, op)));
								}
							} else {
								
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.OnlyEnOrDis", "&cSorry, but you can only &oEnable&r&c or &oDisable&r&c flight for players")));
							}
						} else {
							
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.PlayerNotExists", "&cSorry, but this player does not exists or is not online", p)));
						}
					} else {
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.FlyOther.NoPermission", "&cSorry, but you do not have permission to change fly for other players")));
					}
				}
				else {
					
					// Reached with three or more arguments; nothing is changed.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.message("Hiu_Fly.Fly.TooManyArguments", "&cSorry, but there is too many arguments")));
				}
			} else {
				
				// A non-player sender has no flight of its own, so with no argument it only gets
				// help text.
				if(args.length == 0) {
					sender.sendMessage(Config.message("Hiu_Fly.Fly.Console.Help", "Sorry, but only a player has flight\n"
							+ "Please use \"/Fly [Player]\" to set flight for a player"));
				}
				else if(args.length == 1) {
					
					if(Bukkit.getPlayer(args[0]) != null) {
						
						Player op = Bukkit.getPlayer(args[0]);
						
						if(op.getAllowFlight()) {
							op.setAllowFlight(false);
							
							// The boolean selects the overload that fills in only the other-player
							// placeholders, since there is no sending player to supply <player>.
							sender.sendMessage(Config.message("Hiu_Fly.FlyOther.Console.Disable", "You disabled flight for <otherPlayer>", true, op));
						} else {
							op.setAllowFlight(true);
							
							// The enable key ends in Enabled while the disable key ends in
							// Disable, and the two-argument branch below reuses both keys, so one
							// edit in config.yml changes both forms.
							sender.sendMessage(Config.message("Hiu_Fly.FlyOther.Console.Enabled", "You enabled flight for <otherPlayer>", true, op));
						}
					} else {
						sender.sendMessage(Config.message("Hiu_Fly.FlyOther.Console.PlayerNotExists", "Sorry, but this player does not exists or is not online"));
					}
				}
				else if(args.length == 2) {
					
					if(Bukkit.getPlayer(args[0]) != null) {
						
						Player op = Bukkit.getPlayer(args[0]);
						
						// Unlike the player side, the console has no All form here, so All is
						// looked up as an ordinary player name.
						if(args[1].equalsIgnoreCase("Enable")) {
							
							op.setAllowFlight(true);
							
							sender.sendMessage(Config.message("Hiu_Fly.FlyOther.Console.Enabled", "You enabled flight for <otherPlayer>", true, op));
						} else if(args[1].equalsIgnoreCase("Disable")) {
							
							op.setAllowFlight(false);
							
							sender.sendMessage(Config.message("Hiu_Fly.FlyOther.Console.Disable", "You disabled flight for <otherPlayer>", true, op));
						} else {
							
							// The console variant of this text has no colour codes, because it is
							// sent without translateAlternateColorCodes.
							sender.sendMessage(Config.message("Hiu_Fly.FlyOther.Console.OnlyEnOrDis", "Sorry, but you can only Enable or Disable flight for players"));
						}
					} else {
						sender.sendMessage(Config.message("Hiu_Fly.FlyOther.Console.PlayerNotExists", "Sorry, but this player does not exists or is not online"));
					}
				} else {
					
					// Reached with three or more arguments from a non-player sender; no player is
					// touched.
					sender.sendMessage(Config.message("Hiu_Fly.Fly.Console.TooManyArguments", "Sorry, but there is too many arguments"));
				}
			}
		}
		return true;
	}
}

/*
 * Handles /FlySpeed, which sets a player's fly speed from a whole-number argument "0" to "10",
 * mapped to 0.0 to 1.0 in steps of 0.1. The code branches first on whether the sender is a player,
 * then on how many arguments were given. Players may set their own speed with one argument, or
 * another online player's speed with two arguments in the order speed, name. The console must
 * always name a target. Every reply text comes from HIU.Message as a key plus default text, with
 * the player or players passed in for placeholders.
 */
package me.hiu.fly.cmd.commands;

import me.hiu.fly.cmd.HIU;
import me.hiu.fly.cmd.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlySpeed implements CommandExecutor {
	
	/**
	 * Kept from the constructor, but onCommand never reads it.
	 */
	Main main;
	
	public FlySpeed(Main main) {
		this.main = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every branch assigns this before using it, so the initial 0 is never what setFlySpeed
		// receives.
		float Speed = 0;
		if (cmd.getName().equalsIgnoreCase("FlySpeed")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				// With no arguments a player only gets the usage hint, and only if they hold
				// HIU.Fly.FlySpeed.
				if (args.length == 0) {
					// Help FlySpeed for Player (no args)
					if (p.hasPermission("HIU.Fly.FlySpeed")) {
						p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.Help", "&2Please use &6\"/FlySpeed [Speed]\"", p));
					} else {
						p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.NeedPermission", "&cSorry, but you do not have the permission for this command", p));
					}
				} else {
					if (args.length == 1) {
						// FlySpeed for Player (1 arg)
						if (p.hasPermission("HIU.Fly.FlySpeed")) {
							boolean Pass = true;
							if (args[0].equalsIgnoreCase("0")) {
								Speed = 0;
								p.setFlySpeed(Speed);
							}else if (args[0].equalsIgnoreCase("1")) {
								Speed = 0.1f;
								p.setFlySpeed(Speed);
							} else if (args[0].equalsIgnoreCase("2")) {
								Speed = 0.2f;
								p.setFlySpeed(Speed);
							}else if (args[0].equalsIgnoreCase("3")) {
								Speed = 0.3f;
								p.setFlySpeed(Speed);
							} else if (args[0].equalsIgnoreCase("4")) {
								Speed = 0.4f;
								p.setFlySpeed(Speed);
							}else if (args[0].equalsIgnoreCase("5")) {
								Speed = 0.5f;
								p.setFlySpeed(Speed);
							} else if (args[0].equalsIgnoreCase("6")) {
								Speed = 0.6f;
								p.setFlySpeed(Speed);
							}else if (args[0].equalsIgnoreCase("7")) {
								Speed = 0.7f;
								p.setFlySpeed(Speed);
							} else if (args[0].equalsIgnoreCase("8")) {
								Speed = 0.8f;
								p.setFlySpeed(Speed);
							}else if (args[0].equalsIgnoreCase("9")) {
								Speed = 0.9f;
								p.setFlySpeed(Speed);
							} else if (args[0].equalsIgnoreCase("10")) {
								Speed = 1f;
								p.setFlySpeed(Speed);
							} else {
								// Clearing Pass stops the confirmation, so a rejected argument
								// leaves the speed unchanged and produces only the error message.
								Pass = false;
								p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.WrongArguments", "&cSorry, but this arguments does not exists"));
							}
							if (Pass) {
								// The confirmation appears in the action bar, not in chat. It is
								// built after setFlySpeed has already run.
								p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(HIU.Message("HIU.Fly.FlySpeed.FlySpeed", "&2You're flyspeed is now <PlayerFlySpeed>", p)));
							}
						} else {
							p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.NeedPermission", "&cSorry, but you do not have the permission for this command", p));
						}
					} else {
						if (args.length == 2) {
							// FlySpeed for other players (2 args)
							if (p.hasPermission("HIU.Fly.FlySpeedOther")) {
								// Bukkit.getPlayer looks up an online player by name and returns
								// null when none matches. The lookup is repeated on the next line
								// to get the Player object.
								if (Bukkit.getPlayer(args[1]) != null) {
									Player op = Bukkit.getPlayer(args[1]);
									// This is a reference comparison with the sender. Naming
									// yourself leads to a second check below, so setting your own
									// speed this way needs both HIU.Fly.FlySpeed and
									// HIU.Fly.FlySpeedOther.
									if (op == p) {
										if (p.hasPermission("HIU.Fly.FlySpeed")) {
											boolean Pass = true;
											if (args[0].equalsIgnoreCase("0")) {
												Speed = 0;
												op.setFlySpeed(Speed);
											}else if (args[0].equalsIgnoreCase("1")) {
												Speed = 0.1f;
												op.setFlySpeed(Speed);
											} else if (args[0].equalsIgnoreCase("2")) {
												Speed = 0.2f;
												op.setFlySpeed(Speed);
											}else if (args[0].equalsIgnoreCase("3")) {
												Speed = 0.3f;
												op.setFlySpeed(Speed);
											} else if (args[0].equalsIgnoreCase("4")) {
												Speed = 0.4f;
												op.setFlySpeed(Speed);
											}else if (args[0].equalsIgnoreCase("5")) {
												Speed = 0.5f;
												op.setFlySpeed(Speed);
											} else if (args[0].equalsIgnoreCase("6")) {
												Speed = 0.6f;
												op.setFlySpeed(Speed);
											}else if (args[0].equalsIgnoreCase("7")) {
												Speed = 0.7f;
												op.setFlySpeed(Speed);
											} else if (args[0].equalsIgnoreCase("8")) {
												Speed = 0.8f;
												op.setFlySpeed(Speed);
											}else if (args[0].equalsIgnoreCase("9")) {
												Speed = 0.9f;
												op.setFlySpeed(Speed);
											} else if (args[0].equalsIgnoreCase("10")) {
												Speed = 1f;
												op.setFlySpeed(Speed);
											} else {
												Pass = false;
												p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.WrongArguments", "&cSorry, but this arguments does not exists", p));
											}
											if (Pass) {
												// Sent to op, which in this branch is the sender.
												// Both players are passed so that the Other
												// placeholders can be filled.
												op.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(HIU.Message("HIU.Fly.FlySpeed.GetFlySpeed", "&2You're flyspeed is now <OtherPlayerFlySpeed>", p, op)));
												if (op != p) {
													p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(HIU.Message("HIU.Fly.FlySpeed.FlySpeedOther", "&2You've sat <OtherPlayer>'s FlySpeed to <OtherPlayerFlySpeed>", p, op)));
												}
											}
										} else {
											p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.NeedPermission", "&cSorry, but you do not have the permission for this command", p));
										}
									} else {
										// The target is someone else, and HIU.Fly.FlySpeedOther,
										// already checked, is the only permission needed here.
										boolean Pass = true;
										if (args[0].equalsIgnoreCase("0")) {
											Speed = 0;
											op.setFlySpeed(Speed);
										}else if (args[0].equalsIgnoreCase("1")) {
											Speed = 0.1f;
											op.setFlySpeed(Speed);
										} else if (args[0].equalsIgnoreCase("2")) {
											Speed = 0.2f;
											op.setFlySpeed(Speed);
										}else if (args[0].equalsIgnoreCase("3")) {
											Speed = 0.3f;
											op.setFlySpeed(Speed);
										} else if (args[0].equalsIgnoreCase("4")) {
											Speed = 0.4f;
											op.setFlySpeed(Speed);
										}else if (args[0].equalsIgnoreCase("5")) {
											Speed = 0.5f;
											op.setFlySpeed(Speed);
										} else if (args[0].equalsIgnoreCase("6")) {
											Speed = 0.6f;
											op.setFlySpeed(Speed);
										}else if (args[0].equalsIgnoreCase("7")) {
											Speed = 0.7f;
											op.setFlySpeed(Speed);
										} else if (args[0].equalsIgnoreCase("8")) {
											Speed = 0.8f;
											op.setFlySpeed(Speed);
										}else if (args[0].equalsIgnoreCase("9")) {
											Speed = 0.9f;
											op.setFlySpeed(Speed);
										} else if (args[0].equalsIgnoreCase("10")) {
											Speed = 1f;
											op.setFlySpeed(Speed);
										} else {
											Pass = false;
											p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.WrongArguments", "&cSorry, but this arguments does not exists", p));
										}
										if (Pass) {
											// The target sees the new speed in its action bar, and
											// the line after that shows the sender a matching
											// notice in the sender's own action bar.
											op.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(HIU.Message("HIU.Fly.FlySpeed.GetFlySpeed", "&2You're flyspeed is now <OtherPlayerFlySpeed>", p, op)));
											if (op != p) {
												p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(HIU.Message("HIU.Fly.FlySpeed.FlySpeedOther", "&2You've sat <OtherPlayer>'s FlySpeed to <OtherPlayerFlySpeed>", p, op)));
											}
										}
									}
								} else {
									// Reached when no online player matches the name, so the speed
									// argument is never looked at.
									p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.PlayerNotExists", "&cSorry, but that player does not exists, or is not online", p));
								}
							} else {
								p.sendMessage(HIU.Message("HIU.Fly.FlySpeed.NeedPermission", "&cSorry, but you do not have the permission for this command", p));
							}
						} else {
							// To many arguments (>2)
							p.sendMessage(HIU.Message("HIU.Fly.TooManyArguments", "&cSorry, but there is too many arguments", p));
						}
					}
				}
			} else {
				// The console has no fly speed of its own, so zero or one argument both produce
				// the usage hint that asks for a speed and a player.
				if (args.length == 0) {
					// Help FlySpeed for console (no args)
					sender.sendMessage(HIU.Message("HIU.Fly.FlySpeed.Console.Help", "Please use \"/FlySpeed [Speed] [Player]\""));
				} else {
					if (args.length == 1) {
						// Help FlySpeed for console (1 arg)
						sender.sendMessage(HIU.Message("HIU.Fly.FlySpeed.Console.Help", "Please use \"/FlySpeed [Speed] [Player]\""));
					} else {
						if (args.length == 2) {
							// FlySpeed for players (2 args)
							if (Bukkit.getPlayer(args[1]) != null) {
								// The console path needs no permission check. It applies the speed
								// to whichever online player matches the name.
								Player op = Bukkit.getPlayer(args[1]);
								boolean Pass = true;
								if (args[0].equalsIgnoreCase("0")) {
									Speed = 0;
									op.setFlySpeed(Speed);
								}else if (args[0].equalsIgnoreCase("1")) {
									Speed = 0.1f;
									op.setFlySpeed(Speed);
								} else if (args[0].equalsIgnoreCase("2")) {
									Speed = 0.2f;
									op.setFlySpeed(Speed);
								}else if (args[0].equalsIgnoreCase("3")) {
									Speed = 0.3f;
									op.setFlySpeed(Speed);
								} else if (args[0].equalsIgnoreCase("4")) {
									Speed = 0.4f;
									op.setFlySpeed(Speed);
								}else if (args[0].equalsIgnoreCase("5")) {
									Speed = 0.5f;
									op.setFlySpeed(Speed);
								} else if (args[0].equalsIgnoreCase("6")) {
									Speed = 0.6f;
									op.setFlySpeed(Speed);
								}else if (args[0].equalsIgnoreCase("7")) {
									Speed = 0.7f;
									op.setFlySpeed(Speed);
								} else if (args[0].equalsIgnoreCase("8")) {
									Speed = 0.8f;
									op.setFlySpeed(Speed);
								}else if (args[0].equalsIgnoreCase("9")) {
									Speed = 0.9f;
									op.setFlySpeed(Speed);
								} else if (args[0].equalsIgnoreCase("10")) {
									Speed = 1f;
									op.setFlySpeed(Speed);
								} else {
									Pass = false;
									sender.sendMessage(HIU.Message("HIU.Fly.FlySpeed.Console.WrongArguments", "Sorry, but this arguments does not exists"));
								}
								if (Pass) {
									// Unlike the player paths, these replies go to chat. op is
									// passed twice because there is no sending player to fill the
									// sender's slot.
									op.sendMessage(HIU.Message("HIU.Fly.FlySpeed.GetFlySpeed", "&2You're flyspeed is now <OtherPlayerFlySpeed>", op, op));
									sender.sendMessage(HIU.Message("HIU.Fly.FlySpeed.Console.FlySpeedOther", "You've sat <OtherPlayer>'s FlySpeed to <OtherPlayerFlySpeed>", op, op));
								}
							} else {
								sender.sendMessage(HIU.Message("HIU.Fly.FlySpeed.Console.PlayerNotExists", "Sorry, but that player does not exists, or is not online"));
							}
						} else {
							// To many arguments (>2)
							sender.sendMessage(HIU.Message("HIU.Fly.Console.TooManyArguments", "Sorry, but there is too many arguments"));
						}
					}
				}
			}
		}
		
		// Returns true on every path, even when the command name does not match, so Bukkit never
		// prints the command's usage text. Errors are reported through the messages above.
		return true;
	}
}

/*
 * Starts a fresh plug-in for each test and checks, word for word, what console lines print,
 * including the config.yml it writes when enabled. A line of the form "Name: /command" runs as
 * that online player, and any other command line runs as the console. Output prefixed "[Name
 * action bar]" went to the action bar, and "[Name]" went to chat. Only operators pass a player's
 * permission check on the test server, while the console passes every check.
 */
package me.hiu.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	/**
	 * Steve is an operator and Alex is not; ListenersTest reuses these lines.
	 */
	static final String[] OPS_ONLINE = { "join Steve", "op Steve", "join Alex" };

	@Test
	void enablingWritesConfigWithDefaults() throws Exception {
		assertTrue(start(null).contains("[INFO] <HIU_Fly>: Plugin_Version: 1.0"));
		// No config was written beforehand, so the file holds only the plug-in's own defaults and
		// is compared whole; adding, renaming or reordering a setting changes this string.
		assertEquals("Config:\n  ActionBar: true\n  FlySpeedTabComplete: true\n  EnableFlyWhenRejoin: true\n"
				+ "  LoseFlyWhenRejoinMessage: true\n  KeepFlyWhenRejoinMessage: false\n  EnableSafeFly: true\n",
				Files.readString(config().toPath()));
	}

	@Test
	void flySwitchesFlight() throws Exception {
		start(null, OPS_ONLINE);
		assertEquals("[Steve action bar] You enabled flight\n", run("Steve: /fly"));
		assertTrue(run("status Steve").contains("allow-flight=true"));
		assertEquals("[Steve action bar] You disabled flight\n", run("Steve: /fly"));
		// Alex is no operator, so his own /fly is refused.
		assertEquals("[Alex] Sorry, but you do not have permission to change your fly\n", run("Alex: /fly"));
		run("Steve: /fly All Enable");
		assertTrue(run("status Alex").contains("allow-flight=true"));

		// Alex got flight from "All Enable" above, so a bare toggle turns it off, and naming
		// Enable turns it back on.
		assertEquals("[console] You disabled flight for Alex\n", run("fly Alex"));
		assertEquals("[console] You enabled flight for Alex\n", run("fly Alex Enable"));
		assertEquals("[console] Sorry, but this player does not exists or is not online\n", run("fly Bob"));
		assertTrue(run("status Alex").contains("allow-flight=true"));
	}

	@Test
	void flySpeedSetsSpeedOnTheOneToTenScale() throws Exception {
		start(null, OPS_ONLINE);
		// Amount 5 becomes fly speed 0.5, the value status prints; 15 is out of range and leaves
		// the speed at 0.5.
		assertEquals("[Steve action bar] You set your flyspeed to 5\n", run("Steve: /flyspeed 5"));
		assertEquals("[Steve] Please only use numbers 1-10 in the flyspeed\n", run("Steve: /flyspeed 15"));
		assertTrue(run("status Steve").contains("fly-speed=0.5"));
		assertEquals("[Steve action bar] You set the flyspeed to 2 for every player\n", run("Steve: /flyspeed 2 All"));
		assertTrue(run("status Alex").contains("fly-speed=0.2"));

		assertEquals("[console] You set the flyspeed to 3 for Alex\n", run("flyspeed 3 Alex"));
		// A word that is no number is refused, so Alex keeps 0.3.
		assertEquals("[console] Please only use numbers 1-10 in the flyspeed\n", run("flyspeed x Alex"));
		assertTrue(run("status Alex").contains("fly-speed=0.3"));
	}

	@Test
	void getFlyTellsWhetherFlightIsAllowed() throws Exception {
		start(null, OPS_ONLINE);
		assertEquals("[Steve action bar] You do not have fly enable\n", run("Steve: /getfly"));
		run("fly Alex");
		assertEquals("[Steve action bar] Alex do have fly enable\n", run("Steve: /getfly Alex"));

		assertEquals("[console] Alex do have fly enable\n", run("getfly Alex"));
		assertEquals("[console] Please specify a name to see if they have flight enabled\n", run("getfly"));
	}

	@Test
	void getFlySpeedTellsTheSpeed() throws Exception {
		start(null, OPS_ONLINE);
		// A new player's fly speed of 0.1 reads back as 1.
		assertEquals("[Steve action bar] You're flyspeed is 1\n", run("Steve: /getflyspeed"));
		run("flyspeed 4 Alex");
		// "al" is only a prefix, which Bukkit.getPlayer resolves to Alex.
		assertEquals("[Steve action bar] Alex's flyspeed is 4\n", run("Steve: /getflyspeed al"));

		assertEquals("[console] Sorry, but this player does not exists or is not online\n", run("getflyspeed Bob"));
		assertEquals("[console] Please specify a name to see their fly speed\n", run("getflyspeed"));
	}

	@Test
	void actionBarOffSendsConfirmationsToChat() throws Exception {
		// Only ActionBar is written here; the check below shows the plug-in keeps that value and
		// adds the missing defaults.
		start("Config:\n  ActionBar: false\n", OPS_ONLINE);
		assertEquals("[Steve] You enabled flight\n", run("Steve: /fly"));
		String config = Files.readString(config().toPath());
		assertTrue(config.contains("ActionBar: false") && config.contains("EnableSafeFly: true"));
	}

	@Test
	void editedMessageIsUsedWithPlaceholdersFilled() throws Exception {
		start("Hiu_Fly:\n  FlyOther:\n    Enable: '&a<otherPlayer> flies at <otherPlayerFlySpeed>, says <player>'\n", OPS_ONLINE);
		// Alex's speed of 0.1 fills the placeholder as 1, and the colour code is stripped when
		// printed.
		assertEquals("[Steve action bar] Alex flies at 1, says Steve\n", run("Steve: /fly Alex"));
	}

	@Test
	void messagesTellWhatWasDone() throws Exception {
		start(null, "join Steve", "op Steve", "join Alex", "op Alex");
		String usage = run("fly");
		run("fly a b c");
		// The extra words of "fly a b c" do not change what a later bare "fly" prints.
		assertEquals(usage, run("fly"));
		assertEquals("[console] Sorry, but only a player has flight\n[console] Please use \"/Fly [Player]\" to set flight for a player\n", usage);
		run("Steve: /getflyspeed a b");
		// The output of the two-argument /getflyspeed is not checked; a bare one still reports
		// Steve's own speed.
		assertEquals("[Steve action bar] You're flyspeed is 1\n", run("Steve: /getflyspeed"));
		assertEquals("[console] Alex's flyspeed is 1\n", run("getflyspeed Alex"));
		assertEquals("[Steve action bar] Alex's flyspeed is 1\n", run("Steve: /getflyspeed Alex"));

		assertEquals("[Steve] Sorry, but you can only Enable or Disable flight for players\n", run("Steve: /fly All Maybe"));
		run("Steve: /flyspeed 5");
		assertEquals("[Steve action bar] You set the flyspeed to 3 for Alex\n", run("Steve: /flyspeed 3 Alex"));
		assertEquals("[console] You set the flyspeed to 4 for every player\n", run("flyspeed 4 All"));
	}
}

/*
 * Checks tab completion and the join and fall listeners through the tab, join, quit, startflying,
 * stopflying and fall lines of the test server. A tab line that ends in a space completes an empty
 * word, which every option matches.
 */
package me.hiu.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@Test
	void flyCompletesTargetsThenEnableOrDisable() throws Exception {
		start(null, CommandsTest.OPS_ONLINE);
		// All comes first, then the online players in join order.
		assertEquals("[tab] All, Steve, Alex\n", run("tab Steve fly "));
		// "a" matches All and Alex ignoring case, and the console may complete too.
		assertEquals("[tab] All, Alex\n", run("tab console fly a"));
		assertEquals("[tab] Enable, Disable\n", run("tab Steve fly All "));
		assertEquals("[tab] Disable\n", run("tab Steve fly Alex d"));
		assertEquals("[tab] \n", run("tab Steve fly All Enable "));
	}

	@Test
	void flySpeedCompletesAmountsThenTargetsUnlessSwitchedOff() throws Exception {
		start(null, CommandsTest.OPS_ONLINE);
		// "1" keeps 1 and 10 of the amounts 1 to 10.
		assertEquals("[tab] 1, 10\n", run("tab Steve flyspeed 1"));
		assertEquals("[tab] All, Steve, Alex\n", run("tab Steve flyspeed 5 "));
		assertEquals("[tab] \n", run("tab Steve flyspeed 5 Alex "));

		start("Config:\n  FlySpeedTabComplete: false\n", CommandsTest.OPS_ONLINE);
		// With the completer off, the server lists online players itself, sorted ignoring case, so
		// Alex comes before Steve.
		assertEquals("[tab] Alex, Steve\n", run("tab Steve flyspeed "));
	}

	@Test
	void rejoiningGivesBackFlightOnlyWhileEnableFlyWhenRejoin() throws Exception {
		start(null, "join Steve", "op Steve", "Steve: /fly", "quit Steve");
		// Flight held at quit is saved under the player's name.
		assertTrue(Files.readString(config().toPath()).contains("Player:\n  Steve:\n    Fly: true\n"));
		assertEquals("[INFO] Steve joined the game\n[status] Steve allow-flight=true flying=true fly-speed=0.1 game-mode=survival on-ground=false\n",
				run("join Steve air", "status Steve"));
		run("Steve: /fly", "quit Steve");
		assertTrue(run("join Steve", "status Steve").contains("allow-flight=false"));

		String rejoined = "Player:\n  Steve:\n    Fly: true\n";
		start("Config:\n  KeepFlyWhenRejoinMessage: true\n" + rejoined, "op Steve");
		assertTrue(run("join Steve").contains("[Steve action bar] You kept your flight"));

		start("Config:\n  EnableFlyWhenRejoin: false\n" + rejoined, "op Steve");
		assertEquals("[INFO] Steve joined the game\n[Steve action bar] You lost your flight when you rejoined\n"
				+ "[status] Steve allow-flight=false flying=false fly-speed=0.1 game-mode=survival on-ground=false\n",
				run("join Steve air", "status Steve"));

		start("Config:\n  EnableFlyWhenRejoin: false\n  LoseFlyWhenRejoinMessage: false\n" + rejoined, "op Steve");
		assertEquals("[INFO] Steve joined the game\n", run("join Steve"));
	}

	@Test
	void safeFlySparesTheFallAfterFlightIsSwitchedOff() throws Exception {
		start(null, "join Steve", "op Steve", "fly Steve");
		// Console fly switches Steve's flight off while he flies, which sends no toggle event, so
		// SafeFly still holds him and cancels the 20-block fall.
		assertTrue(run("startflying Steve", "fly Steve", "fall Steve 20").endsWith("[fall] Steve took no damage\n"));
		// He was forgotten after that fall, so this one hurts: 20 - 3 = 17.
		assertEquals("[fall] Steve took 17 damage\n", run("fall Steve 20"));
		// Stopping flying by himself drops him from SafeFly, so the fall hurts.
		assertTrue(run("fly Steve", "startflying Steve", "stopflying Steve", "fall Steve 20").endsWith("[fall] Steve took 17 damage\n"));
		// Joining on the ground leaves him not flying, so SafeFly forgets the flight from before
		// the quit.
		assertTrue(run("startflying Steve", "quit Steve", "join Steve", "fall Steve 20").endsWith("[fall] Steve took 17 damage\n"));
		// Joining in the air puts him into flight without a toggle event, so switching flight off
		// then spares the fall.
		assertTrue(run("quit Steve", "join Steve air", "fly Steve", "fall Steve 20").endsWith("[fall] Steve took no damage\n"));

		start("Config:\n  EnableSafeFly: false\n", "join Steve", "op Steve", "fly Steve");
		assertTrue(run("startflying Steve", "fly Steve", "fall Steve 20").endsWith("[fall] Steve took 17 damage\n"));
	}
}

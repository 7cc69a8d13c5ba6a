package me.hiu.cmd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Runs the plug-in on the stand-in server, which loads it from its plugin.yml as it loads a jar,
 * and drives it with console lines.
 */
abstract class ServerTest {

	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	/** Starts with config.yml holding yaml (none when null), runs lines, and returns all printed. */
	String start(String yaml, String... lines) throws Exception {
		if (yaml != null) {
			config().getParentFile().mkdirs();
			Files.writeString(config().toPath(), yaml);
		}
		out.reset();
		server = new StandInServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
		return out.toString(StandardCharsets.UTF_8) + run(lines);
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	File config() {
		return new File(folder, "plugins/HIU_Fly/config.yml");
	}
}

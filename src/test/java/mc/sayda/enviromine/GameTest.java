package mc.sayda.enviromine;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;

import mc.sayda.enviromine.configuration.EnviromineClientConfiguration;
import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the game stand-in with the mod once per JVM; tests then give it commands as a player would.
 */
abstract class GameTest {
	static {
		try {
			Main.start();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@BeforeEach
	void defaultConfig() {
		EnviromineConfigConfiguration.VENT_SYSTEM.set(true);
		EnviromineConfigConfiguration.SANITY.set(true);
		EnviromineConfigConfiguration.LUNG_DAMAGE.set(true);
		EnviromineClientConfiguration.OVERLAY_STATS.set(false);
	}

	static String output(Runnable action) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	static String run(String... commands) {
		return output(() -> Arrays.stream(commands).forEach(Main::command));
	}

	/**
	 * Starts the launcher in a JVM of its own in dir, types the commands and returns what it printed.
	 */
	static String launch(Path dir, String commands) throws Exception {
		Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), Main.class.getName())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		try (OutputStream input = game.getOutputStream()) {
			input.write(commands.getBytes());
		}
		return new String(game.getInputStream().readAllBytes());
	}
}

/*
 * Checks startup behaviour. Every registry entry resolves, config files get their defaults and are
 * re-read after an edit, player variables survive a restart, and the creative tab lists the items
 * in order. The restart tests launch the game in its own JVM inside a temporary directory, so
 * files written by one launch are read by the next.
 */
package mc.sayda.enviromine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import mc.sayda.enviromine.init.EnviromineModBlockEntities;
import mc.sayda.enviromine.init.EnviromineModBlocks;
import mc.sayda.enviromine.init.EnviromineModFluidTypes;
import mc.sayda.enviromine.init.EnviromineModFluids;
import mc.sayda.enviromine.init.EnviromineModItems;
import mc.sayda.enviromine.init.EnviromineModTabs;
import mc.sayda.enviromine.network.EnviromineModVariables;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest extends GameTest {
	@Test
	void everyRegisteredEntryResolves() throws Exception {
		// Walks each registry holder's public fields and calls every one holding a Supplier. A
		// null result fails and is reported with the field's name.
		for (Class<?> registry : List.of(EnviromineModBlocks.class, EnviromineModItems.class, EnviromineModFluids.class, EnviromineModFluidTypes.class, EnviromineModBlockEntities.class,
				EnviromineModTabs.class, EnviromineModVariables.class))
			for (Field field : registry.getFields())
				if (field.get(null) instanceof Supplier<?> holder)
					assertNotNull(holder.get(), field.getName());
	}

	@Test
	void configFilesAreWrittenWithDefaultsAndAnEditIsReadAtTheNextStart(@TempDir Path dir) throws Exception {
		// The first launch writes the config files. OverlayStats defaults to false, so no HUD line
		// is printed.
		assertFalse(launch(dir, "tick 1\n").contains("[hud]"));
		Path client = dir.resolve("run/config/enviromine/enviromine-client.json.toml");
		String written = Files.readString(client);
		assertTrue(written.contains("#Display stats on the Overlay instead of the ActionBar? (True)\n\tOverlayStats = false"), written);
		assertTrue(Files.readString(dir.resolve("run/config/enviromine/enviromine-common.json.toml")).contains("#Cave toxicity starting Y level (63.0)\n\tToxicityStart = 63.0"));
		// Changing the file on disk and launching again shows the stored value, not the default,
		// is read at start: the HUD line now appears.
		Files.writeString(client, written.replace("OverlayStats = false", "OverlayStats = true"));
		assertTrue(launch(dir, "tick 1\n").contains("[hud] | "));
	}

	@Test
	void playerVariablesAreSavedWithThePlayerAndLoadedAtTheNextStart(@TempDir Path dir) throws Exception {
		// The first process presses the toggle once, turning the default flag 1 into Off, and
		// quits so the player is saved. The second prints On, which requires the saved 0 to have
		// been loaded.
		assertTrue(launch(dir, "key key.enviromine.toggle_stats_overlay\nquit\n").contains("Off"));
		assertTrue(launch(dir, "key key.enviromine.toggle_stats_overlay\n").contains("On"));
	}

	@Test
	void creativeTabHasItsTitleGasMaskIconAndEntriesInOrder() {
		// Expected text is the tab title key and icon id, then each entry on its own line,
		// indented two spaces, in insertion order.
		assertEquals("""
				item_group.enviromine.enviromine icon enviromine:gas_mask_helmet
				  enviromine:air_filter
				  enviromine:hot_coal_ore
				  enviromine:deepslate_hot_coal_ore
				  enviromine:deepslate_burning_coal_ore
				  enviromine:burning_coal_ore
				  enviromine:hard_hat_helmet
				  enviromine:gas_mask_helmet
				  enviromine:gas_mask_basic_helmet
				  enviromine:gas_mask_advanced_helmet
				  enviromine:vent_intake
				  enviromine:vent
				  enviromine:vent_pipe
				  enviromine:vent_pipe_h
				  enviromine:vent_pipe_o
				  enviromine:pda
				""", run("creative"));
	}
}

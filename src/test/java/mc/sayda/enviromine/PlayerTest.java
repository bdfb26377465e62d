/*
 * Exercises the per-player variables: what survives death and cloning, when the server pushes them
 * to the client, which side each message is honoured on, and how the vitals line and toggle key
 * behave. JUnit runs the base class's configuration reset before freshPlayer. So every test starts
 * with default settings and a respawned player holding default variables.
 */
package mc.sayda.enviromine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mc.sayda.enviromine.configuration.EnviromineClientConfiguration;
import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.network.EnviromineModVariables;
import mc.sayda.enviromine.network.EnviromineModVariables.PlayerVariables;
import mc.sayda.enviromine.network.EnviromineModVariables.PlayerVariablesSyncMessage;
import mc.sayda.enviromine.network.ToggleStatsOverlayMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerTest extends GameTest {
	/**
	 * Command that presses the overlay toggle key by its mapping name.
	 */
	static final String TOGGLE = "key key.enviromine.toggle_stats_overlay";

	static PlayerVariables vars(Player player) {
		return player.getData(EnviromineModVariables.PLAYER_VARIABLES);
	}

	static List<Double> values(PlayerVariables vars) {
		return List.of(vars.toxicity, vars.sanity, vars.health, vars.damage, vars.statsOverlay);
	}

	/**
	 * The client's own player object, separate from Main.player on the server. Comparing the two
	 * shows whether a sync happened.
	 */
	static Player client() {
		return Minecraft.getInstance().player;
	}

	@BeforeEach
	void freshPlayer() {
		// Dying first and then replacing the data resets the variables whatever the last test
		// left. The dimension change pushes those defaults to the client.
		run("die");
		Main.player.setData(EnviromineModVariables.PLAYER_VARIABLES, new PlayerVariables());
		run("dimension");
	}

	@Test
	void onDeathOnlyDamageAndTheOverlayFlagCarryOverOtherwiseAllDo() {
		ServerPlayer before = Main.player;
		vars(before).toxicity = 5;
		vars(before).sanity = 50;
		vars(before).health = 60;
		vars(before).damage = 7;
		vars(before).statsOverlay = 0;
		run("die");
		// On death only damage (7) and the overlay flag (0) carry over. Toxicity resets to 0, and
		// sanity and health to 100.
		assertEquals(List.of(0.0, 100.0, 100.0, 7.0, 0.0), values(vars(Main.player)));
		ServerPlayer returned = new ServerPlayer(Main.level);
		// A clone that is not a death copies all five values from the old player to the new one.
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, before, false));
		assertEquals(List.of(5.0, 50.0, 60.0, 7.0, 0.0), values(vars(returned)));
	}

	@Test
	void loginRespawnAndDimensionChangeSendTheServersValuesToTheClient() {
		vars(Main.player).toxicity = 9;
		// Login alone sends the server values, so the client sees toxicity 9.
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Main.player));
		assertEquals(9, vars(client()).toxicity);
		vars(Main.player).damage = 4;
		run("die");
		assertEquals(4, vars(client()).damage);
		vars(Main.player).toxicity = 3;
		run("dimension");
		assertEquals(3, vars(client()).toxicity);
	}

	@Test
	void messagesToTheWrongSideAreIgnoredAndAFailedClientUpdateDisconnects() {
		PlayerVariables sent = new PlayerVariables();
		sent.toxicity = 42;
		// A sync sent to the server and a toggle sent to the client are both dropped. The client
		// keeps toxicity 0 and the server flag stays 1.
		PacketDistributor.SERVER.noArg().send(new PlayerVariablesSyncMessage(sent));
		PacketDistributor.PLAYER.with(Main.player).send(new ToggleStatsOverlayMessage());
		assertEquals(List.of(0.0, 1.0), List.of(vars(client()).toxicity, vars(Main.player).statsOverlay));
		Player client = client();
		// With no client player the sync handler fails on a null reference. The failure becomes a
		// disconnect whose message starts with the null-pointer text. The finally restores the
		// player for later tests.
		Minecraft.getInstance().player = null;
		try {
			assertTrue(output(() -> PacketDistributor.PLAYER.with(Main.player).send(new PlayerVariablesSyncMessage(sent))).startsWith("[disconnect] Cannot invoke"));
		} finally {
			Minecraft.getInstance().player = client;
		}
	}

	@Test
	void pdaInHandShowsTheVitalsOnTheActionBar() {
		// A fresh player shows H 100, D 0, S 100, T 0 and F 0, each field closed by a separator.
		assertEquals("[action bar] | §aH : 100§f | §cD : 0§f | §bS : 100§f | §2T : 0§f | §7F : 0§f |\n", run("give enviromine:pda", "tick 1"));
	}

	@Test
	void pdaInTheInventoryNeedsTheAdvancedMaskAndNothingShowsWithOverlayStatsOn() {
		// The air filter is given first so the PDA is not the held item. Carried only in the
		// inventory, the PDA shows nothing until the advanced mask is worn.
		assertEquals("", run("give enviromine:air_filter", "give enviromine:pda", "tick 1"));
		assertTrue(run("wear enviromine:gas_mask_advanced_helmet", "tick 1").startsWith("[action bar] "));
		EnviromineClientConfiguration.OVERLAY_STATS.set(true);
		// With OverlayStats on, the action bar stays empty even though the PDA conditions still
		// hold.
		assertTrue(!run("tick 1").contains("[action bar]"));
	}

	@Test
	void vitalsLineHasFourLayoutsBySanityAndLungDamage() {
		run("give enviromine:pda", "wear enviromine:gas_mask_advanced_helmet");
		// Values are rounded to the nearest whole number. The helmet's filter tag 41.6 shows as F
		// 42, and damage 2.4 as D 2.
		Main.player.getItemBySlot(EquipmentSlot.HEAD).getOrCreateTag().putDouble("filter", 41.6);
		vars(Main.player).damage = 2.4;
		assertEquals("[action bar] | §aH : 100§f | §cD : 2§f | §bS : 100§f | §2T : 0§f | §7F : 42§f |\n", run("tick 1"));
		// Sanity off drops the S field. Lung damage off then also drops D. The last case turns
		// sanity back on with lung damage still off, so S returns without D.
		EnviromineConfigConfiguration.SANITY.set(false);
		assertEquals("[action bar] | §aH : 100§f | §cD : 2§f | §2T : 0§f | §7F : 42§f |\n", run("tick 1"));
		EnviromineConfigConfiguration.LUNG_DAMAGE.set(false);
		assertEquals("[action bar] | §aH : 100§f | §2T : 0§f | §7F : 42§f |\n", run("tick 1"));
		EnviromineConfigConfiguration.SANITY.set(true);
		assertEquals("[action bar] | §aH : 100§f | §bS : 100§f | §2T : 0§f | §7F : 42§f |\n", run("tick 1"));
	}

	@Test
	void overlayShowsTheVitalsOnlyWithOverlayStatsOnAndTheFlag1() {
		// The HUD line needs both OverlayStats on and the client flag exactly 1. Clearing either
		// leaves nothing drawn.
		EnviromineClientConfiguration.OVERLAY_STATS.set(true);
		assertEquals("[hud] | §aH : 100§f | §cD : 0§f | §bS : 100§f | §2T : 0§f | §7F : 0§f |\n", run("tick 1"));
		vars(client()).statsOverlay = 0;
		assertEquals("", run("tick 1"));
		vars(client()).statsOverlay = 1;
		EnviromineClientConfiguration.OVERLAY_STATS.set(false);
		assertEquals("", run("tick 1"));
	}

	@Test
	void toggleKeyFlipsTheFlagSaysSoAndSyncsIt() {
		// Starting from 1, the first press sets 0 on the server, prints Off and syncs the client.
		// The second press sets 1 and prints On.
		assertEquals("[action bar] Stats Overlay §cOff§f!\n", run(TOGGLE));
		assertEquals(List.of(0.0, 0.0), List.of(vars(Main.player).statsOverlay, vars(client()).statsOverlay));
		assertEquals("[action bar] Stats Overlay §aOn§f!\n", run(TOGGLE));
		assertEquals(List.of(1.0, 1.0), List.of(vars(Main.player).statsOverlay, vars(client()).statsOverlay));
	}

	@Test
	void anyStoredFlagOtherThan0TogglesTo0() {
		// 0.5 is neither 0 nor 1. The toggle turns 0 into 1 and every other value into 0, so 0.5
		// becomes 0.
		vars(Main.player).statsOverlay = 0.5;
		run(TOGGLE);
		assertEquals(0, vars(Main.player).statsOverlay);
	}
}

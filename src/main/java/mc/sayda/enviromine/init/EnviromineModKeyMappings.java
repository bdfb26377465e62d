/*
 * Declares the client key that toggles the stats overlay, bound to O by default, and registers it
 * on the mod bus. The mapping overrides setDown so the server is told only on the moment the key
 * goes down. Holding the key therefore sends once.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.network.ToggleStatsOverlayMessage;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class EnviromineModKeyMappings {
	// A press tells the server, which toggles the overlay flag.
	public static final KeyMapping TOGGLE_STATS_OVERLAY = new KeyMapping("key.enviromine.toggle_stats_overlay", GLFW.GLFW_KEY_O, "key.categories.enviromine") {
		// Last state seen. Comparing against it collapses repeated setDown(true) calls while the
		// key is held into one send.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			// Sends only on an up-to-down change; releases and repeats send nothing.
			if (isDownOld != isDown && isDown)
				PacketDistributor.SERVER.noArg().send(new ToggleStatsOverlayMessage());
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TOGGLE_STATS_OVERLAY);
	}
}

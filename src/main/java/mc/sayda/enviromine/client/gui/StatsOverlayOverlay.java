/*
 * Client HUD hook. Before each GUI render it asks StatsOverlayDisplayProcedure whether the local
 * player should see the vitals, and if so draws the line from VitalsFormattingProcedure. The tests
 * show the line drawn only when the OverlayStats setting is on and the player's overlay flag is 1.
 */
package mc.sayda.enviromine.client.gui;

import mc.sayda.enviromine.procedures.StatsOverlayDisplayProcedure;
import mc.sayda.enviromine.procedures.VitalsFormattingProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class StatsOverlayOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player entity = Minecraft.getInstance().player;
		if (StatsOverlayDisplayProcedure.execute(entity))
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, VitalsFormattingProcedure.execute(entity), 6, 6, -1, false);
	}
}

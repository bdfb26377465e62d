/*
 * Decides whether the stats overlay is drawn: the client setting must be on and statsOverlay must
 * be exactly 1. A null entity gives false.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.configuration.EnviromineClientConfiguration;
import mc.sayda.enviromine.network.EnviromineModVariables;

import net.minecraft.world.entity.Entity;

public class StatsOverlayDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return EnviromineClientConfiguration.OVERLAY_STATS.get() && (entity.getData(EnviromineModVariables.PLAYER_VARIABLES)).statsOverlay == 1;
	}
}

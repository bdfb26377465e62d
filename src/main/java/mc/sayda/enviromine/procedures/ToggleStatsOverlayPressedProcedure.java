/*
 * Flips the player's statsOverlay value between 0 and 1, syncs the new value to the client and
 * confirms the change with a coloured action-bar message.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.network.EnviromineModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ToggleStatsOverlayPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only an exact 0 turns the overlay on. Any other value, including 1, turns it off.
		if ((entity.getData(EnviromineModVariables.PLAYER_VARIABLES)).statsOverlay == 0) {
			{
				EnviromineModVariables.PlayerVariables _vars = (entity.getData(EnviromineModVariables.PLAYER_VARIABLES));
				_vars.statsOverlay = 1;
				// The sync sends only for a server player, so this must run on the server for the
				// client's overlay check to see the change.
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Stats Overlay \u00A7aOn\u00A7f!")), true);
		} else {
			{
				EnviromineModVariables.PlayerVariables _vars = (entity.getData(EnviromineModVariables.PLAYER_VARIABLES));
				_vars.statsOverlay = 0;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("Stats Overlay \u00A7cOff\u00A7f!")), true);
		}
	}
}

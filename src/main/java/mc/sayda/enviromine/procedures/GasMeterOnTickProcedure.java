/*
 * Shows the player's formatted vitals as an action-bar message when the stats overlay setting is
 * off and the player has a means to read them.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.configuration.EnviromineClientConfiguration;
import mc.sayda.enviromine.init.EnviromineModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GasMeterOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!EnviromineClientConfiguration.OVERLAY_STATS.get()) {
			// && binds tighter than ||, so this passes in three cases: a PDA in the inventory
			// together with the advanced gas mask worn on the head, a PDA in the main hand, or a
			// PDA in the off hand.
			if (entity instanceof Player _plr && _plr.getInventory().contains(new ItemStack(EnviromineModItems.PDA.get())) && ((entity instanceof LivingEntity _ent ? _ent.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)).getItem() == EnviromineModItems.GAS_MASK_ADVANCED_HELMET.get()
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == EnviromineModItems.PDA.get() || (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == EnviromineModItems.PDA.get()) {
				// Only the server-side call sends the text. The true argument places it on the
				// action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(

							(VitalsFormattingProcedure.execute(entity))

					), true);
			}
		}
	}
}

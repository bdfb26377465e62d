/*
 * Item that passes its holder to GasMeterOnTickProcedure on every inventory tick. The tests show
 * this putting the vitals on the action bar when the PDA is held, or when it is carried while the
 * advanced gas mask is worn.
 */
package mc.sayda.enviromine.item;

import mc.sayda.enviromine.procedures.GasMeterOnTickProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PDAItem extends Item {
	public PDAItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		GasMeterOnTickProcedure.execute(entity);
	}
}

/*
 * Block entity of type VENT_INTAKE that inherits the base tank and single item slot unchanged.
 */
package mc.sayda.enviromine.block.entity;

import mc.sayda.enviromine.init.EnviromineModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class VentIntakeBlockEntity extends VentBlockEntity {
	public VentIntakeBlockEntity(BlockPos position, BlockState state) {
		super(EnviromineModBlockEntities.VENT_INTAKE.get(), position, state);
	}
}

/*
 * Block entity of type VENT_PIPE that keeps the base tank and single item slot.
 */
package mc.sayda.enviromine.block.entity;

import mc.sayda.enviromine.init.EnviromineModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class VentPipeBlockEntity extends VentBlockEntity {
	public VentPipeBlockEntity(BlockPos position, BlockState state) {
		super(EnviromineModBlockEntities.VENT_PIPE.get(), position, state);
	}
}

/*
 * Block entity of type VENT_PIPE_O that reuses the base tank and single item slot unchanged.
 */
package mc.sayda.enviromine.block.entity;

import mc.sayda.enviromine.init.EnviromineModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class VentPipeOBlockEntity extends VentBlockEntity {
	public VentPipeOBlockEntity(BlockPos position, BlockState state) {
		super(EnviromineModBlockEntities.VENT_PIPE_O.get(), position, state);
	}
}

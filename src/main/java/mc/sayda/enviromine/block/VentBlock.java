/*
 * Vent block with no tick logic of its own. Placing it creates a VentBlockEntity, whose tank and
 * item slot the intake and pipe blocks fill from above.
 */
package mc.sayda.enviromine.block;

import mc.sayda.enviromine.block.entity.VentBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VentBlock extends Block implements EntityBlock {
	public VentBlock() {
		super(Block.Properties.of());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new VentBlockEntity(pos, state);
	}
}

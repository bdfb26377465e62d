/*
 * Horizontal pipe that runs UpdateNeighboringBlocksProcedure on a self-renewing 20-tick schedule.
 * The test shows a block two positions away receiving a neighbour update reported as coming from
 * the position between. So each run reaches the blocks next to the pipe's neighbours rather than
 * only its own.
 */
package mc.sayda.enviromine.block;

import mc.sayda.enviromine.block.entity.VentPipeHBlockEntity;
import mc.sayda.enviromine.procedures.UpdateNeighboringBlocksProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Updates the blocks around its neighbours. Runs every 20 game ticks from placement.
 */
public class VentPipeHBlock extends Block implements EntityBlock {
	public VentPipeHBlock() {
		super(Block.Properties.of());
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Ticks only happen once scheduled, so placement starts the cycle here.
		world.scheduleTick(pos, this, 20);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		UpdateNeighboringBlocksProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// Renewing after every run keeps the neighbour updates repeating each 20 ticks.
		world.scheduleTick(pos, this, 20);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new VentPipeHBlockEntity(pos, state);
	}
}

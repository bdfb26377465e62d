/*
 * Moves up to 100 units per call from the block at the given position straight down into the block
 * below. It runs only when the vent system is enabled and the blocks both above and below carry
 * the valid vent components tag. The transfer simulates a drain, caps it by a simulated fill of
 * oxygenated water below, executes both with that amount, and finally sends neighbour updates
 * around the block below.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Stateless holder; each call works only on the world passed in.
 */
public class VentPipeUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		int liquid = 0;
		if ((EnviromineConfigConfiguration.VENT_SYSTEM.get())) {
			// Both tests must pass, so a pipe lacking a tagged block above or below moves nothing,
			// even when its sideways neighbours are tagged.
			if (((world.getBlockState(BlockPos.containing(x, (y + 1), z)).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))))
					&& (world.getBlockState(BlockPos.containing(x, (y - 1), z)).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))))) {
				// Simulated drain of up to 100 from this block's DOWN side; gives 0 when the level
				// lacks the extension or the block has no handler.
				liquid = new Object() {
					public int drainTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.DOWN);
	
							if (_fluidHandler != null) {
								return _fluidHandler.drain(amount, IFluidHandler.FluidAction.SIMULATE).getAmount();
							}
						}
						return 0;
					}
				}.drainTankSimulate(world, BlockPos.containing(x, y, z), 100);
				// Caps that amount by what the block below would accept as oxygenated water; for
				// example, 100 offered and 40 of room gives 40.
				liquid = new Object() {
					public int fillTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.UP);
	
							if (_fluidHandler != null) {
								return _fluidHandler
										.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), IFluidHandler.FluidAction.SIMULATE);
							}
						}
						return 0;
					}
				}.fillTankSimulate(world, BlockPos.containing(x, (y - 1), z), liquid);
				// Real drain, then real fill, both with the capped amount, so the block below is
				// never offered more than its simulation accepted.
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), Direction.DOWN);
					if (_fluidHandler != null)
						_fluidHandler.drain(liquid, IFluidHandler.FluidAction.EXECUTE);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, (y - 1), z), Direction.UP);
					if (_fluidHandler != null)
						_fluidHandler.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), liquid), IFluidHandler.FluidAction.EXECUTE);
				}
				// Only a full Level can send neighbour updates, so on a plain LevelAccessor this
				// step is skipped. The update is sent from the block below using its current
				// block, so the blocks next to it are notified after the transfer.
				if (world instanceof Level _level)
					_level.updateNeighborsAt(BlockPos.containing(x, (y - 1), z), _level.getBlockState(BlockPos.containing(x, (y - 1), z)).getBlock());
			}
		}
	}
}

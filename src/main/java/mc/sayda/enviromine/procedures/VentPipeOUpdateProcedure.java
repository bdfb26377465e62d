/*
 * Moves fluid out of the block at the given position into up to five neighbouring fluid handlers.
 * It runs only when the vent system is enabled and at least one of the block's six neighbours
 * carries the valid vent components tag. Each target is handled in four steps: simulate draining
 * up to 100 from this block, simulate filling the neighbour with oxygenated water of that amount,
 * then really drain and really fill by the amount the fill simulation accepted. The five transfers
 * run in a fixed order (below, north, south, west, east) and share only the local liquid variable,
 * which each step overwrites, so later neighbours get whatever the earlier ones left. The block
 * above counts in the tag test but never receives fluid.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Stateless holder of one static procedure; nothing is kept between calls, so all state lives in
 * the fluid handlers of the world.
 */
public class VentPipeOUpdateProcedure {
	/**
	 * Coordinates are doubles and become block positions through BlockPos.containing, which floors
	 * each axis, so 3.7 becomes block 3 and -0.2 becomes -1. Nothing is returned; the only effect
	 * is the fluid moved between handlers.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		int liquid = 0;
		// With the vent system switched off in the config the method does nothing and liquid stays
		// 0.
		if ((EnviromineConfigConfiguration.VENT_SYSTEM.get())) {
			// The six neighbour tests are joined with or, so one tagged neighbour on any side, up
			// included, is enough to start all five transfers; the tag key is rebuilt from the
			// same id for each test.
			if (((world.getBlockState(BlockPos.containing(x, (y + 1), z)).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))))
					|| (world.getBlockState(BlockPos.containing((x + 1), y, z)).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))))
					|| (world.getBlockState(BlockPos.containing((x - 1), y, z)).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))))
					|| (world.getBlockState(BlockPos.containing(x, y, (z + 1))).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))))
					|| ((world.getBlockState(BlockPos.containing(x, y, (z - 1))).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components"))))
							|| (world.getBlockState(BlockPos.containing(x, (y - 1), z)).is(BlockTags.create(new ResourceLocation("enviromine:valid_vent_components")))))) {
				// Local helper that asks this block's handler, queried on its UP side, how much a
				// drain of up to 100 would yield without changing anything; a level that is not an
				// ILevelExtension, or a block without a handler, gives 0.
				liquid = new Object() {
					public int drainTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.UP);
	
							if (_fluidHandler != null) {
								return _fluidHandler.drain(amount, IFluidHandler.FluidAction.SIMULATE).getAmount();
							}
						}
						return 0;
					}
				}.drainTankSimulate(world, BlockPos.containing(x, y, z), 100);
				// Caps the drainable amount by what the block below would accept as oxygenated
				// water; for example, 100 available and 60 of free room gives 60, and a missing
				// handler gives 0.
				liquid = new Object() {
					public int fillTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.DOWN);
	
							if (_fluidHandler != null) {
								return _fluidHandler
										.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), IFluidHandler.FluidAction.SIMULATE);
							}
						}
						return 0;
					}
				}.fillTankSimulate(world, BlockPos.containing(x, (y - 1), z), liquid);
				// The real drain uses the amount the fill simulation allowed.
				if (world instanceof ILevelExtension _ext) {
					// Runs the drain for real with the amount the fill simulation accepted; when
					// either simulation gave 0, the drain is asked for nothing.
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), Direction.DOWN);
					if (_fluidHandler != null)
						_fluidHandler.drain(liquid, IFluidHandler.FluidAction.EXECUTE);
				}
				// Puts that same amount into the block below as oxygenated water, so the real fill
				// never exceeds what its own simulation accepted.
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, (y - 1), z), Direction.UP);
					if (_fluidHandler != null)
						_fluidHandler.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), liquid), IFluidHandler.FluidAction.EXECUTE);
				}
				// Second transfer, to the north neighbour at z - 1: liquid is reset from a fresh
				// drain simulation of up to 100, so nothing carries over from the transfer below
				// except the fluid already removed from this block.
				liquid = new Object() {
					public int drainTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.NORTH);
	
							if (_fluidHandler != null) {
								return _fluidHandler.drain(amount, IFluidHandler.FluidAction.SIMULATE).getAmount();
							}
						}
						return 0;
					}
				}.drainTankSimulate(world, BlockPos.containing(x, y, z), 100);
				// Caps by the north neighbour's simulated room for oxygenated water, in the same
				// way as for the block below.
				liquid = new Object() {
					public int fillTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.SOUTH);
	
							if (_fluidHandler != null) {
								return _fluidHandler
										.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), IFluidHandler.FluidAction.SIMULATE);
							}
						}
						return 0;
					}
				}.fillTankSimulate(world, BlockPos.containing(x, y, (z - 1)), liquid);
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), Direction.SOUTH);
					if (_fluidHandler != null)
						_fluidHandler.drain(liquid, IFluidHandler.FluidAction.EXECUTE);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, (z - 1)), Direction.NORTH);
					if (_fluidHandler != null)
						_fluidHandler.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), liquid), IFluidHandler.FluidAction.EXECUTE);
				}
				// Third transfer, to the south neighbour at z + 1, using the same four steps. By
				// now this block may hold less: 250 at the start leaves 50 after 100 went below
				// and 100 went north, so at most 50 is offered here.
				liquid = new Object() {
					public int drainTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.SOUTH);
	
							if (_fluidHandler != null) {
								return _fluidHandler.drain(amount, IFluidHandler.FluidAction.SIMULATE).getAmount();
							}
						}
						return 0;
					}
				}.drainTankSimulate(world, BlockPos.containing(x, y, z), 100);
				liquid = new Object() {
					public int fillTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.NORTH);
	
							if (_fluidHandler != null) {
								return _fluidHandler
										.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), IFluidHandler.FluidAction.SIMULATE);
							}
						}
						return 0;
					}
				}.fillTankSimulate(world, BlockPos.containing(x, y, (z + 1)), liquid);
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), Direction.NORTH);
					if (_fluidHandler != null)
						_fluidHandler.drain(liquid, IFluidHandler.FluidAction.EXECUTE);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, (z + 1)), Direction.SOUTH);
					if (_fluidHandler != null)
						_fluidHandler.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), liquid), IFluidHandler.FluidAction.EXECUTE);
				}
				// Fourth transfer, to the west neighbour at x - 1.
				liquid = new Object() {
					public int drainTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.WEST);
	
							if (_fluidHandler != null) {
								return _fluidHandler.drain(amount, IFluidHandler.FluidAction.SIMULATE).getAmount();
							}
						}
						return 0;
					}
				}.drainTankSimulate(world, BlockPos.containing(x, y, z), 100);
				liquid = new Object() {
					public int fillTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.EAST);
	
							if (_fluidHandler != null) {
								return _fluidHandler
										.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), IFluidHandler.FluidAction.SIMULATE);
							}
						}
						return 0;
					}
				}.fillTankSimulate(world, BlockPos.containing((x - 1), y, z), liquid);
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), Direction.EAST);
					if (_fluidHandler != null)
						_fluidHandler.drain(liquid, IFluidHandler.FluidAction.EXECUTE);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing((x - 1), y, z), Direction.WEST);
					if (_fluidHandler != null)
						_fluidHandler.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), liquid), IFluidHandler.FluidAction.EXECUTE);
				}
				// Last transfer, to the east neighbour at x + 1. It gets less than 100 only when
				// fewer than 100 units remain in this block after the four earlier transfers, or
				// when its own room is smaller.
				liquid = new Object() {
					public int drainTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.EAST);
	
							if (_fluidHandler != null) {
								return _fluidHandler.drain(amount, IFluidHandler.FluidAction.SIMULATE).getAmount();
							}
						}
						return 0;
					}
				}.drainTankSimulate(world, BlockPos.containing(x, y, z), 100);
				liquid = new Object() {
					public int fillTankSimulate(LevelAccessor world, BlockPos pos, int amount) {
						if (world instanceof ILevelExtension _ext) {
							IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.WEST);
	
							if (_fluidHandler != null) {
								return _fluidHandler
										.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), amount), IFluidHandler.FluidAction.SIMULATE);
							}
						}
						return 0;
					}
				}.fillTankSimulate(world, BlockPos.containing((x + 1), y, z), liquid);
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), Direction.WEST);
					if (_fluidHandler != null)
						_fluidHandler.drain(liquid, IFluidHandler.FluidAction.EXECUTE);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing((x + 1), y, z), Direction.EAST);
					if (_fluidHandler != null)
						_fluidHandler.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), liquid), IFluidHandler.FluidAction.EXECUTE);
				}
			}
		}
	}
}

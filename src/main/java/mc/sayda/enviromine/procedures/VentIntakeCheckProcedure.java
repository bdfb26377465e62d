/*
 * Works as a vent intake. When the vent system is enabled, the block above is open to the sky and
 * y is above the toxicity start level, it pushes oxygenated water into the block beneath and sends
 * updates to that block's neighbours.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class VentIntakeCheckProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (EnviromineConfigConfiguration.VENT_SYSTEM.get() && world.canSeeSkyFromBelowWater(BlockPos.containing(x, y + 1, z)) && y > EnviromineConfigConfiguration.TOXICITY_START.get()) {
			if (world instanceof ILevelExtension _ext) {
				// The block below is queried from its top face. If it has no fluid handler nothing
				// is filled, but the neighbour update still runs. Each call offers 100
				// millibuckets, and the handler may accept less.
				IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y - 1, z), Direction.UP);
				if (_fluidHandler != null)
					_fluidHandler.fill(new FluidStack(EnviromineModFluids.OXYGENATED_WATER.get(), 100), IFluidHandler.FluidAction.EXECUTE);
			}
			if (world instanceof Level _level)
				_level.updateNeighborsAt(BlockPos.containing(x, y - 1, z), _level.getBlockState(BlockPos.containing(x, y - 1, z)).getBlock());
		}
	}
}

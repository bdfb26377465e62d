/*
 * Block form of the oxygenated water source fluid. The supplier defers the fluid lookup until the
 * registry entry can be resolved.
 */
package mc.sayda.enviromine.block;

import mc.sayda.enviromine.init.EnviromineModFluids;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;

public class OxygenatedWaterBlock extends LiquidBlock {
	public OxygenatedWaterBlock() {
		super(() -> EnviromineModFluids.OXYGENATED_WATER.get(), Block.Properties.of());
	}
}

/*
 * Plain block built from default properties, with no overrides or state.
 */
package mc.sayda.enviromine.block;

import net.minecraft.world.level.block.Block;

public class DeepslateBurningCoalOreBlock extends Block {
	public DeepslateBurningCoalOreBlock() {
		super(Block.Properties.of());
	}
}

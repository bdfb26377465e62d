/*
 * Plain block with default properties and no behaviour of its own.
 */
package mc.sayda.enviromine.block;

import net.minecraft.world.level.block.Block;

public class BurningCoalOreBlock extends Block {
	public BurningCoalOreBlock() {
		super(Block.Properties.of());
	}
}

/*
 * Plain block with default properties and nothing overridden here.
 */
package mc.sayda.enviromine.block;

import net.minecraft.world.level.block.Block;

public class HotCoalOreBlock extends Block {
	public HotCoalOreBlock() {
		super(Block.Properties.of());
	}
}

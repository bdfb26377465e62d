/*
 * Simple block using default properties and adding no behaviour.
 */
package mc.sayda.enviromine.block;

import net.minecraft.world.level.block.Block;

public class DeepslateHotCoalOreBlock extends Block {
	public DeepslateHotCoalOreBlock() {
		super(Block.Properties.of());
	}
}

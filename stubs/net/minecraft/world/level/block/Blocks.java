// Stand-in for the game's Blocks: the two the launcher places.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone");

	private static Block register(String name) {
		Block block = new Block(Block.Properties.of());
		BuiltInRegistries.BLOCK.register(new ResourceLocation(name), block);
		return block;
	}
}

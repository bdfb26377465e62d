/*
 * Declares the mod's blocks in a deferred register: four coal ore variants, five vent parts and an
 * oxygenated water block. Each holder is bound to its block only when the register fires on the
 * mod bus. Until then get() cannot be used. EnviromineModBlockEntities and EnviromineModItems take
 * these holders and call get() only inside suppliers, which is what keeps their static
 * initialization from failing.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.block.BurningCoalOreBlock;
import mc.sayda.enviromine.block.DeepslateBurningCoalOreBlock;
import mc.sayda.enviromine.block.DeepslateHotCoalOreBlock;
import mc.sayda.enviromine.block.HotCoalOreBlock;
import mc.sayda.enviromine.block.OxygenatedWaterBlock;
import mc.sayda.enviromine.block.VentBlock;
import mc.sayda.enviromine.block.VentIntakeBlock;
import mc.sayda.enviromine.block.VentPipeBlock;
import mc.sayda.enviromine.block.VentPipeHBlock;
import mc.sayda.enviromine.block.VentPipeOBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnviromineModBlocks {
	/**
	 * The "enviromine" namespace matches the other registers, so ids like enviromine:vent line up
	 * across blocks, items and block entity types.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK, "enviromine");
	/**
	 * A constructor reference is called once, at registration time, and the resulting instance is
	 * shared by every placed block of that type.
	 */
	public static final DeferredHolder<Block, Block> HOT_COAL_ORE = REGISTRY.register("hot_coal_ore", HotCoalOreBlock::new);
	public static final DeferredHolder<Block, Block> DEEPSLATE_HOT_COAL_ORE = REGISTRY.register("deepslate_hot_coal_ore", DeepslateHotCoalOreBlock::new);
	public static final DeferredHolder<Block, Block> DEEPSLATE_BURNING_COAL_ORE = REGISTRY.register("deepslate_burning_coal_ore", DeepslateBurningCoalOreBlock::new);
	public static final DeferredHolder<Block, Block> BURNING_COAL_ORE = REGISTRY.register("burning_coal_ore", BurningCoalOreBlock::new);
	/**
	 * The five vent blocks each have a matching block entity type keyed by this same holder in
	 * EnviromineModBlockEntities.
	 */
	public static final DeferredHolder<Block, Block> VENT = REGISTRY.register("vent", VentBlock::new);
	public static final DeferredHolder<Block, Block> VENT_INTAKE = REGISTRY.register("vent_intake", VentIntakeBlock::new);
	public static final DeferredHolder<Block, Block> VENT_PIPE = REGISTRY.register("vent_pipe", VentPipeBlock::new);
	public static final DeferredHolder<Block, Block> VENT_PIPE_H = REGISTRY.register("vent_pipe_h", VentPipeHBlock::new);
	public static final DeferredHolder<Block, Block> VENT_PIPE_O = REGISTRY.register("vent_pipe_o", VentPipeOBlock::new);
	/**
	 * Of the blocks here, EnviromineModItems gives a BlockItem to every one except this one.
	 */
	public static final DeferredHolder<Block, Block> OXYGENATED_WATER = REGISTRY.register("oxygenated_water", OxygenatedWaterBlock::new);
}

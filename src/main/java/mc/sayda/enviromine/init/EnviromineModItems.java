/*
 * Declares the mod's items: five helmet variants, an air filter, a PDA and a BlockItem for nine of
 * the blocks. register() attaches the register to an event bus, and the entries are built only
 * when that bus fires. The block() helper reuses each block holder's path, so every block's item
 * has the same id as the block. It defers block.get() into the supplier because block holders are
 * unbound when this class initializes.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.item.AirFilterItem;
import mc.sayda.enviromine.item.GasMaskAdvancedItem;
import mc.sayda.enviromine.item.GasMaskBasicItem;
import mc.sayda.enviromine.item.GasMaskItem;
import mc.sayda.enviromine.item.HardHatItem;
import mc.sayda.enviromine.item.PDAItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnviromineModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, "enviromine");
	/**
	 * Each helmet uses the Helmet nested class of its item class, with a fixed id.
	 */
	public static final DeferredHolder<Item, Item> GAS_MASK_HELMET = REGISTRY.register("gas_mask_helmet", GasMaskItem.Helmet::new);
	public static final DeferredHolder<Item, Item> AIR_FILTER = REGISTRY.register("air_filter", AirFilterItem::new);
	/**
	 * Referencing EnviromineModBlocks here runs that class's static initializer first, so its
	 * holders exist, though they are still unbound.
	 */
	public static final DeferredHolder<Item, Item> HOT_COAL_ORE = block(EnviromineModBlocks.HOT_COAL_ORE);
	public static final DeferredHolder<Item, Item> DEEPSLATE_HOT_COAL_ORE = block(EnviromineModBlocks.DEEPSLATE_HOT_COAL_ORE);
	public static final DeferredHolder<Item, Item> DEEPSLATE_BURNING_COAL_ORE = block(EnviromineModBlocks.DEEPSLATE_BURNING_COAL_ORE);
	public static final DeferredHolder<Item, Item> BURNING_COAL_ORE = block(EnviromineModBlocks.BURNING_COAL_ORE);
	public static final DeferredHolder<Item, Item> GAS_MASK_ADVANCED_HELMET = REGISTRY.register("gas_mask_advanced_helmet", GasMaskAdvancedItem.Helmet::new);
	public static final DeferredHolder<Item, Item> GAS_MASK_BASIC_HELMET = REGISTRY.register("gas_mask_basic_helmet", GasMaskBasicItem.Helmet::new);
	public static final DeferredHolder<Item, Item> HARD_HAT_HELMET = REGISTRY.register("hard_hat_helmet", HardHatItem.Helmet::new);
	public static final DeferredHolder<Item, Item> VENT = block(EnviromineModBlocks.VENT);
	public static final DeferredHolder<Item, Item> VENT_INTAKE = block(EnviromineModBlocks.VENT_INTAKE);
	public static final DeferredHolder<Item, Item> VENT_PIPE = block(EnviromineModBlocks.VENT_PIPE);
	public static final DeferredHolder<Item, Item> PDA = REGISTRY.register("pda", PDAItem::new);
	public static final DeferredHolder<Item, Item> VENT_PIPE_H = block(EnviromineModBlocks.VENT_PIPE_H);
	public static final DeferredHolder<Item, Item> VENT_PIPE_O = block(EnviromineModBlocks.VENT_PIPE_O);

	/**
	 * This must be given the mod event bus. Without the call no item is created, and every holder
	 * here stays unbound.
	 */
	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}

	// Registers a plain BlockItem under the block's own registry path
	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
		// getId() can be called before the block is bound, so the path is known right away. For
		// example, the id enviromine:hot_coal_ore gives the item path "hot_coal_ore". new
		// Item.Properties() uses the default item settings.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}

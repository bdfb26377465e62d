/*
 * Registers the mod's one creative-mode inventory tab through a deferred register, so the tab
 * exists only once REGISTRY is attached to the mod event bus. The tab shows the gas mask helmet as
 * its icon and is filled with a fixed list of items and block items whenever the game builds its
 * contents.
 */
package mc.sayda.enviromine.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnviromineModTabs {
	/**
	 * Entries are namespaced "enviromine", so the tab below becomes enviromine:enviromine.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "enviromine");

	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ENVIROMINE = REGISTRY.register("enviromine",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.enviromine.enviromine"))
					.icon(() -> new ItemStack(EnviromineModItems.GAS_MASK_HELMET.get())).displayItems((parameters, tabData) -> {
								// The tab lists entries in the order of these calls. Blocks are
								// added in their item form through asItem().
								tabData.accept(EnviromineModItems.AIR_FILTER.get());
						tabData.accept(EnviromineModBlocks.HOT_COAL_ORE.get().asItem());
						tabData.accept(EnviromineModBlocks.DEEPSLATE_HOT_COAL_ORE.get().asItem());
						tabData.accept(EnviromineModBlocks.DEEPSLATE_BURNING_COAL_ORE.get().asItem());
						tabData.accept(EnviromineModBlocks.BURNING_COAL_ORE.get().asItem());
						tabData.accept(EnviromineModItems.HARD_HAT_HELMET.get());
						tabData.accept(EnviromineModItems.GAS_MASK_HELMET.get());
						tabData.accept(EnviromineModItems.GAS_MASK_BASIC_HELMET.get());
						tabData.accept(EnviromineModItems.GAS_MASK_ADVANCED_HELMET.get());
						tabData.accept(EnviromineModBlocks.VENT_INTAKE.get().asItem());
						tabData.accept(EnviromineModBlocks.VENT.get().asItem());
						tabData.accept(EnviromineModBlocks.VENT_PIPE.get().asItem());
						tabData.accept(EnviromineModBlocks.VENT_PIPE_H.get().asItem());
						tabData.accept(EnviromineModBlocks.VENT_PIPE_O.get().asItem());
						tabData.accept(EnviromineModItems.PDA.get());

	}).build());
}

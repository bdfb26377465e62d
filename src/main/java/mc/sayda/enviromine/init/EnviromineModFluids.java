/*
 * Registers the oxygenated water fluid in two forms: a source and a flowing fluid, under separate
 * ids. On the client it puts both forms on the translucent render layer once setup runs. The
 * holders are bound only after the register fires, and clientSetup runs later than that, so its
 * get() calls are safe to make there.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.fluid.OxygenatedWaterFluid;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnviromineModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "enviromine");
	/**
	 * The source and flowing forms are separate Fluid entries, so each needs its own id and
	 * holder.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> OXYGENATED_WATER = REGISTRY.register("oxygenated_water", OxygenatedWaterFluid.Source::new);
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_OXYGENATED_WATER = REGISTRY.register("flowing_oxygenated_water", OxygenatedWaterFluid.Flowing::new);

	/**
	 * value = Dist.CLIENT keeps this nested handler from being subscribed on a dedicated server,
	 * which does not have the client renderer classes it uses.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Both forms have to be set. A form left out would be drawn on the default layer, not
			// the translucent one.
			ItemBlockRenderTypes.setRenderLayer(OXYGENATED_WATER.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_OXYGENATED_WATER.get(), RenderType.translucent());
		}
	}
}

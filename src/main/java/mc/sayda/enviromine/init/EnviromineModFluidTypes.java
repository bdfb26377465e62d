/*
 * Registers the oxygenated water FluidType, which holds the fluid's shared properties separately
 * from the source and flowing Fluid objects.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.fluid.types.OxygenatedWaterFluidType;

import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class EnviromineModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "enviromine");
	/**
	 * The path "oxygenated_water" is also used by the block and fluid registers. The names do not
	 * clash because each register feeds a different registry.
	 */
	public static final DeferredHolder<FluidType, FluidType> OXYGENATED_WATER_TYPE = REGISTRY.register("oxygenated_water", OxygenatedWaterFluidType::new);
}

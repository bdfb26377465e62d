/*
 * Oxygenated water as a flowing fluid. One shared properties object links the fluid type, the
 * still form and the flowing form through suppliers, so each is resolved only when first needed
 * after registration. The private constructor allows subclasses only inside this class, namely the
 * nested Source and Flowing.
 */
package mc.sayda.enviromine.fluid;

import mc.sayda.enviromine.init.EnviromineModFluidTypes;
import mc.sayda.enviromine.init.EnviromineModFluids;

import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public abstract class OxygenatedWaterFluid extends BaseFlowingFluid {
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> EnviromineModFluidTypes.OXYGENATED_WATER_TYPE.get(), () -> EnviromineModFluids.OXYGENATED_WATER.get(),
			() -> EnviromineModFluids.FLOWING_OXYGENATED_WATER.get());

	private OxygenatedWaterFluid() {
		super(PROPERTIES);
	}

	public static class Source extends OxygenatedWaterFluid {
	}

	public static class Flowing extends OxygenatedWaterFluid {
	}
}

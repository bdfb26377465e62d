/*
 * Fluid type for oxygenated water, created from default fluid type properties.
 */
package mc.sayda.enviromine.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

public class OxygenatedWaterFluidType extends FluidType {
	public OxygenatedWaterFluidType() {
		super(FluidType.Properties.create());
	}
}

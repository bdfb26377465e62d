/*
 * Builds the common config spec that holds the gameplay switches and numeric tuning values, all in
 * one "General Common" section. The static block defines each value on the shared BUILDER and then
 * builds SPEC from it. The ConfigValue fields are handles that are read after the config file
 * loads. EnviromineModConfigs registers SPEC as the COMMON config.
 */
package mc.sayda.enviromine.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class EnviromineConfigConfiguration {
	/**
	 * BUILDER is declared above the static block, so its initializer has already run when the
	 * block starts defining values.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> BURNING_COAL;
	public static final ModConfigSpec.ConfigValue<Boolean> VENT_SYSTEM;
	/**
	 * Plain define() sets no range, so any double in the file is accepted, including zero or
	 * negative values.
	 */
	public static final ModConfigSpec.ConfigValue<Double> BURNING_COAL_RANGE;
	public static final ModConfigSpec.ConfigValue<Double> VENTILATION_RANGE;
	public static final ModConfigSpec.ConfigValue<Boolean> SANITY;
	public static final ModConfigSpec.ConfigValue<Double> GAS_MASK_DRAIN;
	public static final ModConfigSpec.ConfigValue<Double> TOXICITY_START;
	public static final ModConfigSpec.ConfigValue<Boolean> LUNG_DAMAGE;
	public static final ModConfigSpec.ConfigValue<Boolean> LUNG_DAMAGE_DEATH;
	public static final ModConfigSpec.ConfigValue<Boolean> LIMIT_OVERWORLD;
	public static final ModConfigSpec.ConfigValue<Boolean> GAS_LEAK_VISUAL;

	static {
		// Every define between push and pop gets the "General Common." prefix in the file, for
		// example "General Common.BurningCoal".
		BUILDER.push("General Common");
		BURNING_COAL = BUILDER.comment("Enable Hot Coal turning in to Burning Coal? (True)").define("BurningCoal", true);
		VENT_SYSTEM = BUILDER.comment("Enable the Ventilation system? (True)").define("VentSystem", true);
		BURNING_COAL_RANGE = BUILDER.comment("The cubic number of blocks effected by Burning Coal (16.0)").define("BurningCoalRange", 16.0);
		VENTILATION_RANGE = BUILDER.comment("The cubic number of blocks effected by the Ventilation System (16.0)").define("VentSystemRange", 16.0);
		SANITY = BUILDER.comment("Enable Sanity? (True)").define("Sanity", true);
		// The value is a multiplier, so 0.01 applies one hundredth of whatever base amount the
		// reader multiplies by.
		GAS_MASK_DRAIN = BUILDER.comment("Gas Mask drain multiplier (0.01 | divided by 10 & 20 for the other masks)").define("GasMaskDrain", 0.01);
		TOXICITY_START = BUILDER.comment("Cave toxicity starting Y level (63.0)").define("ToxicityStart", 63.0);
		LUNG_DAMAGE = BUILDER.comment("Enable Lung Damage? (True)").define("LungDamage", true);
		LUNG_DAMAGE_DEATH = BUILDER.comment("Keep Lung Damage on death? (False)").define("KeepLungDamage", false);
		LIMIT_OVERWORLD = BUILDER.comment("Limit the mod to only work in the Overworld? (False)").define("LimitOverworld", false);
		GAS_LEAK_VISUAL = BUILDER.comment("If enabled shows Gas Leaks through the walls using the glowing effect but they will still play ambient chime noises so that players can locate them").define("GasLeakVisual", true);
		BUILDER.pop();
		// build() has to come last: a value defined after it would not belong to SPEC.
		SPEC = BUILDER.build();
	}
}

// Stand-in for NeoForge's ModLoadingContext; configs live under run/config.
package net.neoforged.fml;

import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/**
	 * Type ignored; the file loads at once here.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
		spec.load(Path.of("run", "config", fileName));
	}
}

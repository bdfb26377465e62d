/*
 * Registers the common and client config specs with the mod loading context during mod
 * construction. This is what makes the files get created and loaded, and the ConfigValue fields
 * are filled from them.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.configuration.EnviromineClientConfiguration;
import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;

@Mod.EventBusSubscriber(modid = "enviromine", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnviromineModConfigs {
	@SubscribeEvent public static void register(FMLConstructModEvent event) {
		// The registration runs as queued work from the construct event instead of directly in the
		// handler.
		event.enqueueWork(() -> {
			// The file name is a path relative to the config directory, so both files are placed
			// in an "enviromine" subfolder.
			ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EnviromineConfigConfiguration.SPEC, "enviromine/enviromine-common.json.toml");
			ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, EnviromineClientConfiguration.SPEC, "enviromine/enviromine-client.json.toml");
		});
	}
}

/*
 * Declares the client-side config spec, which holds a single boolean under a "General Client"
 * section.
 */
package mc.sayda.enviromine.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class EnviromineClientConfiguration {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.ConfigValue<Boolean> OVERLAY_STATS;
    static {
        BUILDER.push("General Client");
        OVERLAY_STATS = BUILDER.comment("Display stats on the Overlay instead of the ActionBar? (True)").define("OverlayStats", false);
        BUILDER.pop();
        // The spec is built only after pop(), so the section is closed and OVERLAY_STATS is part
        // of the built spec.
        SPEC = BUILDER.build();
    }
}

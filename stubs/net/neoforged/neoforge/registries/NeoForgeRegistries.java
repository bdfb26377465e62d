// Stand-in for NeoForge's NeoForgeRegistries; the keys are plain registries here.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.fluids.FluidType;

public class NeoForgeRegistries {
	public static final Registry<FluidType> FLUID_TYPES = new Registry<>();

	public static class Keys {
		public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>();
	}
}

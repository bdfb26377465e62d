// Stand-in for the game's Entity, with NeoForge's data attachments saved to and loaded from a tag.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@SuppressWarnings("unchecked")
public class Entity {
	private final Level level;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return (T) attachments.put(type.get(), data);
	}

	/**
	 * Only attachments are written, each under its registry id, whereas the game also saves
	 * position, health and more.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		attachments.forEach((type, data) -> tag.put(NeoForgeRegistries.Keys.ATTACHMENT_TYPES.getKey(type).toString(), ((INBTSerializable<CompoundTag>) data).serializeNBT()));
		return tag;
	}

	public void load(CompoundTag tag) {
		for (String key : tag.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.Keys.ATTACHMENT_TYPES.get(new ResourceLocation(key));
			Object data = type.defaultValue.get();
			((INBTSerializable<CompoundTag>) data).deserializeNBT(tag.getCompound(key));
			attachments.put(type, data);
		}
	}
}

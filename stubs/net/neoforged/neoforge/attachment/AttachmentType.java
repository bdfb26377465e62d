// Stand-in for NeoForge's AttachmentType; each one is serializable.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	public final Supplier<T> defaultValue;

	private AttachmentType(Supplier<T> defaultValue) {
		this.defaultValue = defaultValue;
	}

	public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) {
		return () -> new AttachmentType<>(defaultValue);
	}

	/**
	 * Builder has only build; the game's also offers copyOnDeath.
	 */
	public interface Builder<T> {
		AttachmentType<T> build();
	}
}

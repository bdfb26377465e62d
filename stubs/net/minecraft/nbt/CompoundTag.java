// Stand-in for the game's CompoundTag: doubles and nested tags, written to and read from bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public double getDouble(String key) {
		return tags.get(key) instanceof Double value ? value : 0;
	}

	public void put(String key, CompoundTag tag) {
		tags.put(key, tag);
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			out.writeByte(entry.getValue() instanceof Double ? 6 : 10);
			out.writeUTF(entry.getKey());
			if (entry.getValue() instanceof Double value)
				out.writeDouble(value);
			else
				((CompoundTag) entry.getValue()).write(out);
		}
		out.writeByte(0);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte type; (type = in.readByte()) != 0;) {
			String key = in.readUTF();
			// Any type byte other than 6 is read as a nested tag, while the game's format also has
			// other tag types.
			tag.tags.put(key, type == 6 ? (Object) in.readDouble() : read(in));
		}
		return tag;
	}
}

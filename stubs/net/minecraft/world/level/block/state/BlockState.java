// Stand-in for the game's BlockState; tags are read from data/<ns>/tags/blocks/<path>.json on the classpath.
package net.minecraft.world.level.block.state;

import java.net.URL;
import java.util.List;

import com.electronwill.nightconfig.json.JsonFormat;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(TagKey<Block> tag) {
		URL file = BlockState.class.getResource("/data/" + tag.location().getNamespace() + "/tags/blocks/" + tag.location().getPath() + ".json");
		if (file == null)
			return false;
		List<String> values = JsonFormat.minimalInstance().createParser().parse(file).get("values");
		return values.contains(String.valueOf(BuiltInRegistries.BLOCK.getKey(block)));
	}
}

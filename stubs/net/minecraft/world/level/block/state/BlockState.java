// Stand-in for the game's BlockState; each tag is read once from data/<ns>/tags/blocks/<path>.json on the classpath.
package net.minecraft.world.level.block.state;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.json.JsonFormat;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private static final Map<TagKey<Block>, List<String>> TAGS = new HashMap<>();
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	/**
	 * A missing tag file counts as empty; '#' tag references stay literal strings, unlike the
	 * game.
	 */
	public boolean is(TagKey<Block> tag) {
		return TAGS.computeIfAbsent(tag, BlockState::members).contains(String.valueOf(BuiltInRegistries.BLOCK.getKey(block)));
	}

	private static List<String> members(TagKey<Block> tag) {
		URL file = BlockState.class.getResource("/data/" + tag.location().getNamespace() + "/tags/blocks/" + tag.location().getPath() + ".json");
		return file == null ? List.of() : JsonFormat.minimalInstance().createParser().parse(file).get("values");
	}
}

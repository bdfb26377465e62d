// Stand-in for the game's launcher: one client with its integrated server, driven by commands on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
	public static final ServerLevel level = new ServerLevel();
	public static ServerPlayer player;
	private static final Level clientLevel = new Level(true);
	private static final Path PLAYER_DATA = Path.of("run", "playerdata", "player.dat");

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			try {
				if (!line.isBlank())
					command(line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		Files.createDirectories(PLAYER_DATA.getParent());
		try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(PLAYER_DATA))) {
			player.saveWithoutId(new CompoundTag()).write(out);
		}
	}

	public static void start() throws Exception {
		Class.forName(Blocks.class.getName());
		List<Config> mods = new TomlParser().parse(Main.class.getResource("/META-INF/mods.toml")).get("mods");
		// Only the first mod listed in mods.toml is loaded, whereas the game loads every mod it
		// finds.
		String modId = mods.get(0).get("modId");
		IEventBus modBus = BusBuilder.builder().build();
		Path classes = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(classes)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList())
				found.add(Class.forName(classes.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, Main.class.getClassLoader()));
		}
		for (Class<?> type : found) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT) && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
		}
		for (Class<?> type : found)
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.getConstructor(IEventBus.class).newInstance(modBus);
		post(modBus, new FMLConstructModEvent());
		// Only these seven registries get a RegisterEvent, in this order, whereas NeoForge fires
		// one for every registry.
		for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.FLUID, NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		post(modBus, new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlerEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		post(modBus, new FMLClientSetupEvent());
		player = new ServerPlayer(level);
		if (Files.exists(PLAYER_DATA))
			try (DataInputStream in = new DataInputStream(Files.newInputStream(PLAYER_DATA))) {
				// One file holds the single player's data, whereas the game keeps a separate file
				// for each player.
				player.load(CompoundTag.read(in));
			}
		Minecraft.getInstance().player = new Player(clientLevel);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	private static void post(IEventBus bus, ParallelDispatchEvent event) {
		bus.post(event);
		event.runEnqueuedWork();
	}

	public static void command(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "setblock" -> level.setBlock(pos(words), BuiltInRegistries.BLOCK.get(new ResourceLocation(words[4])).defaultBlockState(), 3);
			case "tick" -> {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					level.tick();
					player.getInventory().tick();
					// The GUI event fires once per tick here, while the game fires it on every
					// rendered frame.
					NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new GuiGraphics()));
				}
			}
			case "give" -> {
				ItemStack[] items = player.getInventory().items;
				for (int slot = 0; slot < items.length; slot++)
					if (items[slot].isEmpty()) {
						items[slot] = stack(words[1]);
						break;
					}
			}
			case "wear" -> player.getInventory().armor[3] = stack(words[1]);
			case "key" -> {
				KeyMapping key = KeyMapping.ALL.get(words[1]);
				key.setDown(true);
				key.setDown(false);
			}
			case "tank" -> {
				IFluidHandler tank = level.getCapability(Capabilities.FluidHandler.BLOCK, pos(words), null);
				System.out.println(tank == null ? "no tank" : tank.getFluidInTank(0).getAmount() + " mB");
			}
			case "creative" -> {
				for (CreativeModeTab tab : Registries.CREATIVE_MODE_TAB) {
					System.out.println(tab.getDisplayName().getString() + " icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()));
					tab.getDisplayItems().forEach(item -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(item.getItem())));
				}
			}
			case "die" -> {
				ServerPlayer dead = player;
				player = new ServerPlayer(level);
				NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
				Minecraft.getInstance().player = new Player(clientLevel);
				NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
			}
			// The server player keeps its level and only the client player is replaced, whereas
			// the game moves the player to another level.
			case "dimension" -> {
				Minecraft.getInstance().player = new Player(clientLevel);
				NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
			}
			default -> System.out.println("unknown command: " + line);
		}
	}

	private static BlockPos pos(String[] words) {
		return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static ItemStack stack(String id) {
		return new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(id)));
	}
}

/*
 * Entry point of the mod. The constructor attaches every deferred registry and the
 * payload-registration listener to the mod event bus. A static table collects network messages
 * until registerNetworking runs on RegisterPayloadHandlerEvent. Then each collected entry is
 * handed to a registrar obtained for the mod id. That loop runs once per event, so an entry added
 * after it has run gets no handler.
 */
package mc.sayda.enviromine;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.enviromine.init.EnviromineModBlockEntities;
import mc.sayda.enviromine.init.EnviromineModBlocks;
import mc.sayda.enviromine.init.EnviromineModFluidTypes;
import mc.sayda.enviromine.init.EnviromineModFluids;
import mc.sayda.enviromine.init.EnviromineModItems;
import mc.sayda.enviromine.init.EnviromineModTabs;
import mc.sayda.enviromine.network.EnviromineModVariables;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;

@Mod("enviromine")
public class EnviromineMod {
	public static final String MODID = "enviromine";

	public EnviromineMod(IEventBus modEventBus) {
		// The payload listener is attached first. Messages are only registered when that event
		// fires, not during construction.
		modEventBus.addListener(RegisterPayloadHandlerEvent.class, this::registerNetworking);
		EnviromineModBlocks.REGISTRY.register(modEventBus);
		EnviromineModBlockEntities.REGISTRY.register(modEventBus);
		EnviromineModItems.register(modEventBus);
		EnviromineModTabs.REGISTRY.register(modEventBus);
		EnviromineModFluids.REGISTRY.register(modEventBus);
		EnviromineModFluidTypes.REGISTRY.register(modEventBus);
		EnviromineModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Pairs a payload reader with its handler. This keeps one type T tied to both, even though the
	 * shared map holds them under a wildcard.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		void registerOn(IPayloadRegistrar registrar, ResourceLocation id) {
			registrar.play(id, reader, handler);
		}
	}

	/**
	 * Keyed by payload id. A second put with the same id replaces the first, and HashMap iteration
	 * gives no fixed registration order.
	 */
	private static final Map<ResourceLocation, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Messages added here, during common setup, are all registered when the payload handlers are.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	private void registerNetworking(final RegisterPayloadHandlerEvent event) {
		// Takes the registrar for this mod's id. Each stored message is then registered as a
		// play-phase payload under its own id.
		final IPayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach((id, message) -> message.registerOn(registrar, id));
	}
}

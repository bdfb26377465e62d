/*
 * Empty payload sent by the toggle key. It writes no bytes and the buffer constructor ignores its
 * buffer, so only the id travels. Common setup adds it to the mod's message table. On receipt,
 * handleData runs the toggle procedure for the sender on the work queue. If that work fails, the
 * connection is closed with the exception's message. The tests show the flag going 1 to 0 and 0 to
 * 1, with any other value becoming 0.
 */
package mc.sayda.enviromine.network;

import mc.sayda.enviromine.EnviromineMod;
import mc.sayda.enviromine.procedures.ToggleStatsOverlayPressedProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public record ToggleStatsOverlayMessage() implements CustomPacketPayload {
	/**
	 * The reader and handler are matched to this payload by this id on registration.
	 */
	public static final ResourceLocation ID = new ResourceLocation("enviromine", "key_toggle_stats_overlay");

	public ToggleStatsOverlayMessage(FriendlyByteBuf buffer) {
		this();
	}

	@Override
	public void write(FriendlyByteBuf buffer) {
	}

	@Override
	public ResourceLocation id() {
		return ID;
	}

	public static void handleData(final ToggleStatsOverlayMessage message, final PlayPayloadContext context) {
		// Only server-bound presses are applied, for the player who sent them.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// submitAsync moves the procedure onto the game's work queue. exceptionally catches a
			// failure there, ends the sender's connection with the error message and returns null
			// to complete the chain.
			context.workHandler().submitAsync(() -> ToggleStatsOverlayPressedProcedure.execute(context.player().get())).exceptionally(e -> {
				context.packetHandler().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Adds reader and handler to the mod's table so they are registered when payload handlers
		// are.
		EnviromineMod.addNetworkMessage(ID, ToggleStatsOverlayMessage::new, ToggleStatsOverlayMessage::handleData);
	}
}

// Stand-in for NeoForge's PacketDistributor: a payload is written, read back by its registered reader and handed to its handler.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;

public final class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(PacketFlow.CLIENTBOUND);
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(PacketFlow.SERVERBOUND);

	private record Channel<P extends CustomPacketPayload>(FriendlyByteBuf.Reader<P> reader, IPlayPayloadHandler<P> handler) {
		void deliver(FriendlyByteBuf buffer, PlayPayloadContext context) {
			handler.handle(reader.apply(buffer), context);
		}
	}

	private static final Map<ResourceLocation, Channel<?>> CHANNELS = new HashMap<>();
	public static final IPayloadRegistrar REGISTRAR = new IPayloadRegistrar() {
		@Override
		public <P extends CustomPacketPayload> IPayloadRegistrar play(ResourceLocation id, FriendlyByteBuf.Reader<P> reader, IPlayPayloadHandler<P> handler) {
			CHANNELS.put(id, new Channel<>(reader, handler));
			return this;
		}
	};
	private final PacketFlow flow;

	private PacketDistributor(PacketFlow flow) {
		this.flow = flow;
	}

	/**
	 * The player is ignored; the game sends only to that player.
	 */
	public PacketTarget with(T target) {
		return new PacketTarget(flow);
	}

	public PacketTarget noArg() {
		return new PacketTarget(flow);
	}

	public record PacketTarget(PacketFlow flow) {
		public void send(CustomPacketPayload... payloads) {
			for (CustomPacketPayload payload : payloads) {
				FriendlyByteBuf buffer = new FriendlyByteBuf();
				payload.write(buffer);
				// Handled at once in this process: disconnects are printed and work runs now, not
				// queued for the game thread.
				CHANNELS.get(payload.id()).deliver(buffer, new PlayPayloadContext(message -> System.out.println("[disconnect] " + message.getString()), task -> {
					try {
						task.run();
						return CompletableFuture.completedFuture(null);
					} catch (RuntimeException e) {
						return CompletableFuture.failedFuture(e);
					}
				}, flow, Optional.ofNullable(flow == PacketFlow.CLIENTBOUND ? Minecraft.getInstance().player : Main.player)));
			}
		}
	}
}

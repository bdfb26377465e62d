/*
 * Keeps per-player toxicity, sanity, health, damage and an overlay flag as a serializable data
 * attachment, and copies them from server to client with one packet type. On the server, each
 * login, respawn and dimension change pushes the player's current values to that player's client.
 * The client handler then overwrites its local copy with the received values. When the player
 * object is cloned, the code decides which values survive.
 */
package mc.sayda.enviromine.network;

import java.util.function.Supplier;

import mc.sayda.enviromine.EnviromineMod;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnviromineModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "enviromine");
	/**
	 * Because the attachment is serializable, the values are saved with the player through
	 * serializeNBT and deserializeNBT. The first getData call on a player creates a fresh
	 * PlayerVariables with default values.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Links the packet ID to the buffer-reading constructor and to the client handler.
		// syncPlayerVariables relies on this registration.
		EnviromineMod.addNetworkMessage(PlayerVariablesSyncMessage.ID, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * No bus is named here, so these handlers listen on the game event bus, not the mod bus used
	 * by the outer class.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// damage and statsOverlay always carry over. toxicity, sanity and health carry over
			// only when the clone is not caused by a death, so after dying they reset to 0, 100
			// and 100.
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			PlayerVariables clone = new PlayerVariables();
			clone.damage = original.damage;
			clone.statsOverlay = original.statsOverlay;
			if (!event.isWasDeath()) {
				clone.toxicity = original.toxicity;
				clone.sanity = original.sanity;
				clone.health = original.health;
			}
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double toxicity = 0.0;
		public double sanity = 100.0;
		public double health = 100.0;
		public double damage = 0.0;
		public double statsOverlay = 1.0;

		@Override
		public CompoundTag serializeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("toxicity", toxicity);
			nbt.putDouble("sanity", sanity);
			nbt.putDouble("health", health);
			nbt.putDouble("damage", damage);
			nbt.putDouble("statsOverlay", statsOverlay);
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			// CompoundTag.getDouble returns 0.0 for a missing key, so any field absent from saved
			// data loads as 0. For statsOverlay, 0 means the overlay is off.
			toxicity = nbt.getDouble("toxicity");
			sanity = nbt.getDouble("sanity");
			health = nbt.getDouble("health");
			damage = nbt.getDouble("damage");
			statsOverlay = nbt.getDouble("statsOverlay");
		}

		/**
		 * Does nothing unless given a ServerPlayer, so a change made on the client side stays
		 * local and is never sent.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.PLAYER.with(serverPlayer).send(new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final ResourceLocation ID = new ResourceLocation("enviromine", "player_variables_sync");

		/**
		 * Decodes by filling a new default instance from the NBT in the buffer, the reverse of
		 * write.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this(new PlayerVariables());
			data.deserializeNBT(buffer.readNbt());
		}

		public void write(FriendlyByteBuf buffer) {
			buffer.writeNbt(data.serializeNBT());
		}

		@Override
		public ResourceLocation id() {
			return ID;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final PlayPayloadContext context) {
			// Applies the update on the main thread through the work handler. The values are
			// copied into the local player's existing attachment, and any exception disconnects
			// the client with its message.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.workHandler().submitAsync(() -> {
					Minecraft.getInstance().player.getData(PLAYER_VARIABLES).deserializeNBT(message.data.serializeNBT());
				}).exceptionally(e -> {
					context.packetHandler().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}

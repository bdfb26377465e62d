/*
 * Registers a block entity type for each of the five vent blocks. Each type is linked to its block
 * holder from EnviromineModBlocks. On the mod event bus, it also makes every type expose an item
 * handler and a fluid handler taken from its entity. The types are created lazily by the deferred
 * register, and the capability hook reads them with get(). That hook therefore needs registration
 * to have already run, which RegisterCapabilitiesEvent provides.
 */
package mc.sayda.enviromine.init;

import mc.sayda.enviromine.block.entity.VentBlockEntity;
import mc.sayda.enviromine.block.entity.VentIntakeBlockEntity;
import mc.sayda.enviromine.block.entity.VentPipeBlockEntity;
import mc.sayda.enviromine.block.entity.VentPipeHBlockEntity;
import mc.sayda.enviromine.block.entity.VentPipeOBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * No modid is given here, so the subscriber is matched to the mod by the loader. It listens on the
 * MOD bus, where RegisterCapabilitiesEvent is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnviromineModBlockEntities {
	/**
	 * Entries are created only once this register is attached to the mod event bus; until then the
	 * holders are unbound.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "enviromine");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> VENT = register("vent", EnviromineModBlocks.VENT, VentBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> VENT_INTAKE = register("vent_intake", EnviromineModBlocks.VENT_INTAKE, VentIntakeBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> VENT_PIPE = register("vent_pipe", EnviromineModBlocks.VENT_PIPE, VentPipeBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> VENT_PIPE_H = register("vent_pipe_h", EnviromineModBlocks.VENT_PIPE_H, VentPipeHBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> VENT_PIPE_O = register("vent_pipe_o", EnviromineModBlocks.VENT_PIPE_O, VentPipeOBlockEntity::new);

	/**
	 * The lambda delays block.get() until registration runs, because the block holders are not
	 * bound yet when these static fields are set. build(null) supplies no data-fixer type. The
	 * registryname passed here matches the block's path, for example "vent" for
	 * EnviromineModBlocks.VENT.
	 */
	private static DeferredHolder<BlockEntityType<?>, BlockEntityType<?>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Each cast holds because a provider is registered only for its own type, and that type's
		// supplier builds this entity class. The side argument is ignored, so every face and the
		// null side return the same handler.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, VENT.get(), (blockEntity, side) -> ((VentBlockEntity) blockEntity).getItemHandler());
		// The item and fluid capabilities are registered separately for each type. Leaving out
		// either line removes that capability for the block.
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, VENT.get(), (blockEntity, side) -> ((VentBlockEntity) blockEntity).getFluidTank());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, VENT_INTAKE.get(), (blockEntity, side) -> ((VentIntakeBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, VENT_INTAKE.get(), (blockEntity, side) -> ((VentIntakeBlockEntity) blockEntity).getFluidTank());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, VENT_PIPE.get(), (blockEntity, side) -> ((VentPipeBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, VENT_PIPE.get(), (blockEntity, side) -> ((VentPipeBlockEntity) blockEntity).getFluidTank());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, VENT_PIPE_H.get(), (blockEntity, side) -> ((VentPipeHBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, VENT_PIPE_H.get(), (blockEntity, side) -> ((VentPipeHBlockEntity) blockEntity).getFluidTank());
		// The pattern repeats for all five types. A new vent block entity needs its own pair of
		// lines here, or it exposes no capabilities.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, VENT_PIPE_O.get(), (blockEntity, side) -> ((VentPipeOBlockEntity) blockEntity).getItemHandler());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, VENT_PIPE_O.get(), (blockEntity, side) -> ((VentPipeOBlockEntity) blockEntity).getFluidTank());
	}
}

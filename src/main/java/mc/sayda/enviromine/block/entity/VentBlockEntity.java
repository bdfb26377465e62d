/*
 * Shared base for the vent block entities. Each instance owns its own tank and item handler,
 * created with the entity. Subclasses only choose the registered block entity type through the
 * protected constructor. The getters return these live objects, so changes made through them alter
 * this entity's contents. The tests reach both on every face through the block capabilities.
 */
package mc.sayda.enviromine.block.entity;

import mc.sayda.enviromine.init.EnviromineModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Holds 1000 mB of fluid and one item slot; the other vent block entities hold the same.
 */
public class VentBlockEntity extends BlockEntity {
	private final ItemStackHandler itemHandler = new ItemStackHandler(1);
	private final FluidTank fluidTank = new FluidTank(1000);

	public VentBlockEntity(BlockPos position, BlockState state) {
		// The plain vent uses the VENT type; subclasses must go through the protected constructor
		// instead.
		this(EnviromineModBlockEntities.VENT.get(), position, state);
	}

	/**
	 * Lets each subclass pass its own registered type while inheriting the tank and slot.
	 */
	protected VentBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state) {
		super(type, position, state);
	}

	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}

	public FluidTank getFluidTank() {
		return fluidTank;
	}
}

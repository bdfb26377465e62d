// Stand-in for the game's Inventory: items (slot 0 is the main hand), armour and offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36], armor = new ItemStack[4], offhand = new ItemStack[1];
	private final List<ItemStack[]> compartments = List.of(items, armor, offhand);
	private final Player player;

	public Inventory(Player player) {
		this.player = player;
		compartments.forEach(compartment -> Arrays.fill(compartment, ItemStack.EMPTY));
	}

	public boolean contains(ItemStack stack) {
		return compartments.stream().flatMap(Arrays::stream).anyMatch(s -> !s.isEmpty() && s.getItem() == stack.getItem());
	}

	/**
	 * Only items slot 0 is passed as selected; the game marks that index in every compartment.
	 */
	public void tick() {
		for (ItemStack[] compartment : compartments)
			for (int slot = 0; slot < compartment.length; slot++)
				compartment[slot].inventoryTick(player.level(), player, slot, compartment == items && slot == 0);
	}
}

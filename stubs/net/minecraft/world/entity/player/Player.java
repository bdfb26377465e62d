// Stand-in for the game's Player; the client's own player is a plain one.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);

	public Player(Level level) {
		super(level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		// Main hand is always slot 0; the game uses the selected hotbar slot.
		return slot == EquipmentSlot.MAINHAND ? inventory.items[0] : slot == EquipmentSlot.OFFHAND ? inventory.offhand[0] : inventory.armor[slot.getIndex()];
	}

	public void displayClientMessage(Component message, boolean actionBar) {
	}
}

/*
 * Builds a one-line status text from the entity's stored vitals, rounded to whole numbers and
 * coloured with section-sign formatting codes. Health, toxicity and the filter value of the
 * head-slot item always appear. The D value is added when lung damage is enabled and the S value
 * when sanity is enabled, giving four layouts.
 */
package mc.sayda.enviromine.procedures;

import mc.sayda.enviromine.configuration.EnviromineConfigConfiguration;
import mc.sayda.enviromine.network.EnviromineModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class VitalsFormattingProcedure {
	/**
	 * Returns an empty string for a null entity. Otherwise the text starts and ends with a bar,
	 * and each field ends with §f, which resets the colour to white before the next bar.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The outer test picks the three layouts that show D or S; the final else branch is the
		// plain H, T, F form.
		if ((EnviromineConfigConfiguration.SANITY.get()) || (EnviromineConfigConfiguration.LUNG_DAMAGE.get())) {
			if (EnviromineConfigConfiguration.SANITY.get()) {
				// Both options on gives all five fields, for example | §aH : 20§f | §cD : 4§f |
				// §bS : 87§f | §2T : 3§f | §7F : 0§f |.
				if ((EnviromineConfigConfiguration.LUNG_DAMAGE.get())) {
					// Math.round rounds half up, so a stored 19.5 shows 20 and 19.49 shows 19. The
					// filter value is read from the head-slot item's tag under the filter key; a
					// non-living entity uses the empty stack, and a missing key reads as 0.
					return "| §aH : " + Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).health) + "§f | §cD : "
							+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).damage) + "§f | §bS : "
							+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).sanity) + "§f | §2T : "
							+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).toxicity) + "§f | §7F : "
							+ Math.round((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getDouble("filter"))
							+ "§f |";
				} else {
					// Sanity on, lung damage off: the D field is left out.
					return "| §aH : " + Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).health) + "§f | §bS : "
							+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).sanity) + "§f | §2T : "
							+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).toxicity) + "§f | §7F : "
							+ Math.round((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getDouble("filter"))
							+ "§f |";
				}
			} else {
				// Lung damage on, sanity off: the S field is left out.
				return "| §aH : " + Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).health) + "§f | §cD : "
						+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).damage) + "§f | §2T : "
						+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).toxicity) + "§f | §7F : "
						+ Math.round((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getDouble("filter"))
						+ "§f |";
			}
		} else {
			// Neither option on: only the H, T and F fields are shown.
			return "| §aH : " + Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).health) + "§f | §2T : "
					+ Math.round(entity.getData(EnviromineModVariables.PLAYER_VARIABLES).toxicity) + "§f | §7F : "
					+ Math.round((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getDouble("filter"))
					+ "§f |";
		}
	}
}

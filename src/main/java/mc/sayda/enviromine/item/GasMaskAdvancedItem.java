package mc.sayda.enviromine.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;

public abstract class GasMaskAdvancedItem extends ArmorItem {
	public GasMaskAdvancedItem(ArmorItem.Type type, Item.Properties properties) {
		super(ArmorMaterials.IRON, type, properties);
	}

	/**
	 * Worn on the head; with it on, a PDA anywhere in the inventory shows the vitals.
	 */
	public static class Helmet extends GasMaskAdvancedItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}
}

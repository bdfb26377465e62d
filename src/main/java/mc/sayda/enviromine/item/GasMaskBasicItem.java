/*
 * Armour item using the iron armour material. The abstract base accepts any armour type, and the
 * nested Helmet fixes it to the head slot.
 */
package mc.sayda.enviromine.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;

public abstract class GasMaskBasicItem extends ArmorItem {
	public GasMaskBasicItem(ArmorItem.Type type, Item.Properties properties) {
		super(ArmorMaterials.IRON, type, properties);
	}

	public static class Helmet extends GasMaskBasicItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}
}

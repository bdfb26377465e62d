// Stand-in for the game's GuiGraphics; drawn text is printed.
package net.minecraft.client.gui;

public class GuiGraphics {
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		System.out.println("[hud] " + text);
		return x;
	}
}

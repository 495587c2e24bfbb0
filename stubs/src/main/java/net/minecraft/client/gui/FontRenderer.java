// Stand-in for the host (Minecraft 1.12.2 / Forge): draws text; keeps the strings drawn so they can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontRenderer {
    private final List<String> drawn = new ArrayList<>();

    /** drawString; returns the x after the text (6 pixels a character here). */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + text.length() * 6;
    }

    /** Stand-in helper: the strings drawn since the last clear (the last overlay pass). */
    public List<String> getDrawnStrings() {
        return Collections.unmodifiableList(drawn);
    }

    /** Stand-in helper: forgets the strings drawn, as a new frame starts. */
    public void clear() {
        drawn.clear();
    }
}

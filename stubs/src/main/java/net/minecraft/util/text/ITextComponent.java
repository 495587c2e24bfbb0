// Stand-in for the host (Minecraft 1.12.2 / Forge): a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    /** getUnformattedText. */
    String func_150260_c();

    /** getFormattedText. */
    default String func_150254_d() {
        return func_150260_c();
    }
}

// Stand-in for the host (Minecraft 1.12.2 / Forge): whether a tooltip shows its advanced lines.
package net.minecraft.client.util;

public interface ITooltipFlag {
    /** isAdvanced */
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false), ADVANCED(true);

        private final boolean advanced;

        TooltipFlags(boolean advanced) {
            this.advanced = advanced;
        }

        @Override
        public boolean func_194127_a() {
            return advanced;
        }
    }
}

// Stand-in for the host (Minecraft 1.12.2 / Forge): a player's progress on all advancements.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    /** getProgress. */
    public AdvancementProgress func_192747_a(Advancement advancement) {
        return progress.computeIfAbsent(advancement, AdvancementProgress::new);
    }

    /** grantCriterion: true if the criterion was newly obtained. */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        return func_192747_a(advancement).func_192109_a(criterion);
    }
}

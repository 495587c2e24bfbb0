// Stand-in for the host (Minecraft 1.12.2 / Forge): one player's progress on one advancement.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> obtained = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    /** isDone: every requirement group has an obtained criterion (never for an advancement without any). */
    public boolean func_192105_a() {
        String[][] req = advancement.func_192074_h();
        if (req.length == 0) return false;
        for (String[] group : req) {
            boolean met = false;
            for (String c : group) met |= obtained.contains(c);
            if (!met) return false;
        }
        return true;
    }

    /** getRemaningCriteria. */
    public Iterable<String> func_192107_d() {
        List<String> left = new ArrayList<>();
        for (String c : advancement.getCriteriaNames()) if (!obtained.contains(c)) left.add(c);
        return left;
    }

    /** grantCriterion: true if newly obtained. */
    public boolean func_192109_a(String criterion) {
        return advancement.getCriteriaNames().contains(criterion) && obtained.add(criterion);
    }
}

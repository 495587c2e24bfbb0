// Stand-in for the host (Minecraft 1.12.2 / Forge): an advancement read from data: its id, criteria and requirements.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;
    private final String[][] requirements;

    public Advancement(ResourceLocation id, List<String> criteria, String[][] requirements) {
        this.id = id;
        this.criteria = criteria;
        this.requirements = requirements;
    }

    /** The criterion names. */
    public List<String> getCriteriaNames() {
        return criteria;
    }

    /** getRequirements: all groups must be met, each by any one of its criteria. */
    public String[][] func_192074_h() {
        return requirements;
    }
}

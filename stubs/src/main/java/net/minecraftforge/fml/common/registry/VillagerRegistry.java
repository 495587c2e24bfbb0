// Stand-in for the host (Minecraft 1.12.2 / Forge): villager professions and their careers, each keeping its trades by level.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry {
    public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession> {
        private final ResourceLocation name, texture, zombieTexture;
        private final List<VillagerCareer> careers = new ArrayList<>();

        public VillagerProfession(String name, String texture, String zombie) {
            this.name = new ResourceLocation(name);
            this.texture = new ResourceLocation(texture);
            this.zombieTexture = new ResourceLocation(zombie);
            setRegistryName(this.name);
        }

        /** The career of that index (the first one if out of range). */
        public VillagerCareer getCareer(int id) {
            return id >= 0 && id < careers.size() ? careers.get(id) : careers.get(0);
        }

        /** Stand-in: all careers, in order of creation. */
        public List<VillagerCareer> getCareers() {
            return Collections.unmodifiableList(careers);
        }
    }

    public static class VillagerCareer {
        private final VillagerProfession profession;
        private final String name;
        private final List<List<EntityVillager.ITradeList>> trades = new ArrayList<>();

        public VillagerCareer(VillagerProfession parent, String name) {
            this.profession = parent;
            this.name = name;
            parent.careers.add(this);
        }

        public String getName() {
            return name;
        }

        /** Adds trades unlocked at the level (1 = first). */
        public VillagerCareer addTrade(int level, EntityVillager.ITradeList... tradeList) {
            if (level <= 0) throw new IllegalArgumentException("Levels start at 1");
            while (trades.size() < level) trades.add(new ArrayList<>());
            Collections.addAll(trades.get(level - 1), tradeList);
            return this;
        }

        /** The trades of the level (empty if none). */
        public List<EntityVillager.ITradeList> getTrades(int level) {
            return level >= 1 && level <= trades.size() ? Collections.unmodifiableList(trades.get(level - 1)) : Collections.<EntityVillager.ITradeList>emptyList();
        }
    }
}

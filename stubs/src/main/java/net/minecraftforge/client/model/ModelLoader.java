// Stand-in for the host (Minecraft 1.12.2 / Forge): keeps the model set for each item and metadata.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> MODELS = new IdentityHashMap<>();

    public static synchronized void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.computeIfAbsent(item, k -> new HashMap<>()).put(metadata, model);
    }

    /** Stand-in helper: the model set for an item and metadata, or null. */
    @Nullable
    public static synchronized ModelResourceLocation getModel(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> byMeta = MODELS.get(item);
        return byMeta == null ? null : byMeta.get(metadata);
    }
}

// Stand-in for the host (Minecraft 1.12.2 / Forge): finds advancements by id in assets/<namespace>/advancements/<path>.json on the classpath.
package net.minecraft.advancements;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> cache = new HashMap<>();

    /** getAdvancement: null if there is no such data file. */
    @Nullable
    public Advancement func_192778_a(ResourceLocation id) {
        // This stub loads each id lazily from the classpath on first request and caches null for a
        // missing file. Minecraft instead loads all advancements at reload and logs a malformed
        // file instead of throwing as here.
        if (cache.containsKey(id)) return cache.get(id);
        Advancement adv = load(id);
        cache.put(id, adv);
        return adv;
    }

    @Nullable
    private static Advancement load(ResourceLocation id) {
        String path = "assets/" + id.func_110624_b() + "/advancements/" + id.func_110623_a() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = AdvancementManager.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) return null;
            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> criteria = new ArrayList<>();
            if (json.has("criteria")) for (Entry<String, JsonElement> e : json.getAsJsonObject("criteria").entrySet()) criteria.add(e.getKey());
            String[][] req;
            if (json.has("requirements")) {
                JsonArray outer = json.getAsJsonArray("requirements");
                req = new String[outer.size()][];
                for (int i = 0; i < outer.size(); i++) {
                    JsonArray inner = outer.get(i).getAsJsonArray();
                    req[i] = new String[inner.size()];
                    for (int j = 0; j < inner.size(); j++) req[i][j] = inner.get(j).getAsString();
                }
            } else {
                req = new String[criteria.size()][];
                for (int i = 0; i < criteria.size(); i++) req[i] = new String[]{criteria.get(i)};
            }
            return new Advancement(id, criteria, req);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't load advancement " + id, e);
        }
    }
}

// Stand-in for the host (Minecraft 1.12.2 / Forge): a shaped recipe whose keys are stacks, items, blocks or ore names; matches a grid at any offset, mirrored too.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private static final Predicate<ItemStack> EMPTY = ItemStack::func_190926_b;

    protected ItemStack output;
    protected final List<Predicate<ItemStack>> input = new ArrayList<>();
    protected int width;
    protected int height;
    protected boolean mirrored = true;
    protected final ResourceLocation group;

    public ShapedOreRecipe(ResourceLocation group, Block result, Object... recipe) {
        this(group, new ItemStack(result), recipe);
    }

    public ShapedOreRecipe(ResourceLocation group, Item result, Object... recipe) {
        this(group, new ItemStack(result), recipe);
    }

    /** recipe: [mirrored boolean,] pattern rows (Strings or a String[]), then character / ingredient pairs. */
    public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
        this.group = group;
        this.output = result.func_77946_l();
        int i = 0;
        if (recipe.length > 0 && recipe[0] instanceof Boolean) {
            mirrored = (Boolean) recipe[0];
            i++;
        }
        List<String> rows = new ArrayList<>();
        if (i < recipe.length && recipe[i] instanceof String[]) {
            for (String s : (String[]) recipe[i++]) rows.add(s);
        } else {
            while (i < recipe.length && recipe[i] instanceof String) rows.add((String) recipe[i++]);
        }
        Map<Character, Predicate<ItemStack>> keys = new HashMap<>();
        keys.put(' ', EMPTY);
        for (; i + 1 < recipe.length; i += 2) keys.put((Character) recipe[i], ingredient(recipe[i + 1]));
        height = rows.size();
        width = height == 0 ? 0 : rows.get(0).length();
        for (String row : rows) {
            if (row.length() != width) throw new IllegalArgumentException("Invalid shaped ore recipe: rows differ in width");
            for (char c : row.toCharArray()) {
                Predicate<ItemStack> p = keys.get(c);
                if (p == null) throw new IllegalArgumentException("Pattern references symbol '" + c + "' but it's not defined in the key");
                input.add(p);
            }
        }
    }

    private static Predicate<ItemStack> ingredient(Object o) {
        if (o instanceof String) {
            String ore = (String) o;
            return s -> {
                if (s.func_190926_b()) return false;
                for (ItemStack t : OreDictionary.getOres(ore)) if (OreDictionary.itemMatches(t, s, false)) return true;
                return false;
            };
        }
        // A plain Item here means damage 0 only; Forge turns an Item ingredient into a
        // wildcard-damage stack, so any damage of that item matches there.
        ItemStack want = o instanceof ItemStack ? (ItemStack) o : o instanceof Item ? new ItemStack((Item) o)
                : o instanceof Block ? new ItemStack((Block) o, 1, OreDictionary.WILDCARD_VALUE) : null;
        if (want == null) throw new IllegalArgumentException("Invalid shaped ore recipe ingredient: " + o);
        if (want.func_190926_b()) return EMPTY;
        return s -> !s.func_190926_b() && OreDictionary.itemMatches(want, s, false);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, @Nullable World world) {
        for (int x = 0; x <= inv.func_174922_i() - width; x++) {
            for (int y = 0; y <= inv.func_174923_h() - height; y++) {
                if (checkMatch(inv, x, y, false) || (mirrored && checkMatch(inv, x, y, true))) return true;
            }
        }
        return false;
    }

    protected boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror) {
        for (int x = 0; x < inv.func_174922_i(); x++) {
            for (int y = 0; y < inv.func_174923_h(); y++) {
                int sx = x - startX, sy = y - startY;
                Predicate<ItemStack> want = EMPTY;
                if (sx >= 0 && sy >= 0 && sx < width && sy < height) want = input.get((mirror ? width - sx - 1 : sx) + sy * width);
                if (!want.test(inv.func_70463_b(x, y))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int w, int h) {
        return w >= width && h >= height;
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    @Override
    public String func_193358_e() {
        return group == null ? "" : group.toString();
    }

}

/*
 * Declares the mod's shaped crafting recipes as static IimitRecipe constants and registers them
 * with Forge's recipe registry. Each constant pairs an abyssmana ResourceLocation, a Chinese text
 * string, an output stack and a three-row pattern with character-to-ingredient pairs. Java runs
 * these static initializers in textual order when the class is first used, so every recipe object
 * exists before the constructor walks RECIPE_LIST and registers each entry. Block outputs and
 * ingredients become items through getItemForBlock, which reads ModBlocks.BLOCK_ITEM_MAP, so that
 * map must be filled before this class is loaded. setBook builds and registers one more recipe,
 * for a guide book, only when the book item can be found by its id.
 */
package com.ixvevel.abyssmana.recipes;

import com.ixvevel.abyssmana.block.ModBlocks;
import com.ixvevel.abyssmana.item.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class ModRecipes {
    /**
     * Registers every IimitRecipe held in RECIPE_LIST at the moment an instance is created; with
     * an empty list nothing is registered, and this class never adds to the list itself.
     */
    public ModRecipes(){
        for (IimitRecipe iimitRecipe : RECIPE_LIST){
            // Forge's registry needs a registry name on each entry, so a recipe that arrives
            // without one gets a name built from the string func_193358_e returns; a recipe that
            // already has a name keeps it.
            if (iimitRecipe.getRegistryName()==null){
                // ResourceLocation parses a "namespace:path" string, and a string without a colon
                // falls into the minecraft namespace.
                iimitRecipe.setRegistryName(new ResourceLocation(iimitRecipe.func_193358_e()));
            }
            ForgeRegistries.RECIPES.register(iimitRecipe);
        }
    }

    /**
     * Declared before all the recipe constants so that it is already non-null while they are
     * initialized in textual order; a later declaration would still be null during those
     * constructor calls.
     */
    public static final List<IimitRecipe> RECIPE_LIST = new ArrayList<>();
    public static final HashMap<String, IimitRecipe> IIMIT_RECIPE_HASH_MAP =  new HashMap<>();
    /**
     * Each recipe below passes three three-character rows and then character-ingredient pairs,
     * with a space marking an empty slot. Here the rows form a plus: four A (CRYSTAL_ORE_BLOCK) on
     * the edges, one B (BIG_CRYSTAL_ORE_BLOCK) in the centre and the four corners empty.
     * HEAT_TO_GENERATE_MANA, the output, is an ingredient in many recipes further down.
     */
    public static final IimitRecipe HeatToGenerateMana_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "heattogeneratemana"),"热能转水晶",new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            " A ",
            "ABA",
            " A ",
            'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK))
    );

    /**
     * Keys B and C take strings such as "blockDiamond" instead of ItemStacks, so the varargs mix
     * both kinds of ingredient. The grid has four A corners, four B edges and C in the centre:
     * nine ingredients in all.
     */
    public static final IimitRecipe Control_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "control"),"控制晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_CONTROL)),
            "ABA",
            "BCB",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)),
            'B',"blockDiamond",
            'C',"netherStar"
    );

    /**
     * The BLOCK_ANALYSIS output is consumed again as the centre C of Container_Recipe.
     */
    public static final IimitRecipe Analysis_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "analysis"),"能级提取晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_ANALYSIS)),
            " A ",
            "BAB",
            " A ",
            'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA))
    );

    /**
     * Top row three A, middle row C-B-C, bottom row three B: 3 + 2 + 4 = 9 slots.
     * NuSolarenergy_Recipe below uses the same grid and differs only in the block bound to A.
     */
    public static final IimitRecipe Solarenergy_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "solarenergy"),"太阳能晶体",new ItemStack(getItemForBlock(ModBlocks.SOLAR_ENERGY_BLOCK)),
            "AAA",
            "CBC",
            "BBB",
            'A',new ItemStack(getItemForBlock(ModBlocks.TaiYangJingTiBlock)),
            'C',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            'B',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK))
    );

    /**
     * Both solar outputs come together in SunMoonBlock_Recipe, where this block sits in the middle
     * of the top two rows.
     */
    public static final IimitRecipe NuSolarenergy_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "nusolarenergy"),"月光晶体",new ItemStack(getItemForBlock(ModBlocks.NU_SOLAR_ENERGY_BLOCK)),
            "AAA",
            "CBC",
            "BBB",
            'A',new ItemStack(getItemForBlock(ModBlocks.YueYaoJingTiBlock)),
            'C',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            'B',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK))
    );

    /**
     * The string key C fills the whole middle row (three slots), while the top and bottom rows are
     * A-B-A.
     */
    public static final IimitRecipe WorldEssence_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "wordessence"),"世界精华汲取晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_WORLD_ESSENCE)),
            "ABA",
            "CCC",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)),
            'C',"blockGold"
    );

    /**
     * FUSE_CRYSTAL_ORE_BLOCK, the output of FuseCrystalOreBlock_Recipe, fills both outer rows (six
     * A). Two B and the Analysis block C make the middle row.
     */
    public static final IimitRecipe Container_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "container"),"灵气储存晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_CONTAINER_BLOCK)),
            "AAA",
            "BCB",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_ANALYSIS))
    );

    /**
     * Four C corners, four B edges and one A centre. The BLOCK_FRACTURE output feeds Grow_Recipe,
     * whose output in turn feeds Hyperplasia_Recipe.
     */
    public static final IimitRecipe Fracture_Recipe= new IimitRecipe(new ResourceLocation("abyssmana", "fracture"),"破碎晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_FRACTURE)),
            "CBC",
            "ABA",
            "CBC",
            'A',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)),
            'C',new ItemStack(getItemForBlock(ModBlocks.JuZhengBlock))
    );

    /**
     * BLOCK_FRACTURE sits in the centre as C, ringed by four CRYSTAL_ORE_BLOCK corners and four
     * FuYuBlock edges.
     */
    public static final IimitRecipe Grow_Recipe= new IimitRecipe(new ResourceLocation("abyssmana", "grow"),"生长晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_GROW)),
            "ABA",
            "BCB",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.FuYuBlock)),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_FRACTURE))
    );

    /**
     * Four keys are used: A corners, B top and bottom centres, D left and right centres and C
     * (BLOCK_GROW) in the middle.
     */
    public static final IimitRecipe Hyperplasia_Recipe= new IimitRecipe(new ResourceLocation("abyssmana", "hyperplasia"),"增生晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_HYPERPLASIA)),
            "ABA",
            "DCD",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_GROW)),
            'D',new ItemStack(getItemForBlock(ModBlocks.GongMingBlock))
    );

    /**
     * Five A in a checkerboard with four B, so FenHongJingTiBlock takes the corners and the
     * centre.
     */
    public static final IimitRecipe Decompose_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "decompose"),"分解晶体",new ItemStack(getItemForBlock(ModBlocks.DECOMPOSE_BLOCK)),
            "ABA",
            "BAB",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock)),
            'B',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA))
    );

    /**
     * Key A is a vanilla Items constant and appears twice, at the top and bottom centres. B fills
     * both side columns (six slots) and DECOMPOSE_BLOCK, from Decompose_Recipe, is the centre.
     */
    public static final IimitRecipe Life_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "life"),"生命分解晶体",new ItemStack(getItemForBlock(ModBlocks.LIFE_BLOCK)),
            "BAB",
            "BCB",
            "BAB",
            'A',new ItemStack(Items.field_151153_ao),
            'B',new ItemStack(getItemForBlock(ModBlocks.GongMingBlock)),
            'C',new ItemStack(getItemForBlock(ModBlocks.DECOMPOSE_BLOCK))
    );

    /**
     * Seven different keys. The pairs follow neither the grid nor alphabetical order; each
     * character takes the ingredient that comes straight after it, so G fills the whole middle row
     * while A, B, C and D, E, F occupy the top and bottom rows left to right.
     */
    public static final IimitRecipe FuseCrystalOreBlock_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "fusecrystaloreblock"),"融合晶体",new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            "ABC",
            "GGG",
            "DEF",
            'G',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock)),
            'A',new ItemStack(getItemForBlock(ModBlocks.KongRongBlock)),
            'B',new ItemStack(getItemForBlock(ModBlocks.GuoZhaiBlock)),
            'C',new ItemStack(getItemForBlock(ModBlocks.JuZhengBlock)),
            'D',new ItemStack(getItemForBlock(ModBlocks.GongMingBlock)),
            'F',new ItemStack(getItemForBlock(ModBlocks.FuYuBlock)),
            'E',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK))
    );

    /**
     * A and B stack in the centre column of the top two rows, with a full row of C under them, so
     * five ingredients and four empty slots.
     */
    public static final IimitRecipe SunMoonBlock_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "sunmoon"),"日月晶体",new ItemStack(getItemForBlock(ModBlocks.SUN_MOON_BLOCK)),
            " A ",
            " B ",
            "CCC",
            'A',new ItemStack(getItemForBlock(ModBlocks.SOLAR_ENERGY_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.NU_SOLAR_ENERGY_BLOCK)),
            'C',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock))
    );

    /**
     * The middle row "C D" leaves the centre empty; C and D, two vanilla Items constants, sit left
     * and right of the gap.
     */
    public static final IimitRecipe Quarrying_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "quarrying"),"采石晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_QUARRYING)),
            "ABA",
            "C D",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock)),
            'C',new ItemStack(Items.field_151129_at),
            'D',new ItemStack(Items.field_151131_as)
    );

    /**
     * This grid is shared with Collect_Recipe; only the centre key D differs, and both use the
     * string "netherStar" for the side slots C.
     */
    public static final IimitRecipe Accelerate_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "accelerate"),"加速晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_ACCELERATE)),
            "ABA",
            "CDC",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock)),
            'C',"netherStar",
            'D',new ItemStack(Items.field_151061_bv)
    );

    /**
     * Same layout as Accelerate_Recipe, with another vanilla Items constant as D in the centre.
     */
    public static final IimitRecipe Collect_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "collect"),"收集晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_COLLECT)),
            "ABA",
            "CDC",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock)),
            'C',"netherStar",
            'D',new ItemStack(Items.field_190930_cZ)
    );

    /**
     * Eight FUSE_CRYSTAL_ORE_BLOCK surround one NetherStarCrystalOreBlock. The output is an
     * ingredient of most of the shield, eternal, attack and void recipes further down.
     */
    public static final IimitRecipe ActivationNetherStarCrystal_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "activationnetherstarcrystal"),"激活下届之星晶体",new ItemStack(getItemForBlock(ModBlocks.ActivationNetherStarCrystalOreBlock)),
            "AAA",
            "ABA",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.NetherStarCrystalOreBlock))
    );


    /**
     * Five NetherStarCrystalOreBlock (corners and centre) alternate with four
     * BLOCK_CONTAINER_BLOCK from Container_Recipe.
     */
    public static final IimitRecipe Quiet_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "quiet"),"静谧晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_QUIET)),
            "ABA",
            "BAB",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.NetherStarCrystalOreBlock)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BLOCK_CONTAINER_BLOCK))
    );


    /**
     * B is resolved through getItemForBlock from the ModBlocks constant, not from
     * ChargingCrystal_Recipe, so it does not matter that this field is initialized before that
     * one.
     */
    public static final IimitRecipe Deconstruction_Recipe= new IimitRecipe(new ResourceLocation("abyssmana", "deconstruction"),"重构晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_DECONSTRUCTION)),
            "AAA",
            "BCB",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BLOCK_CHARGING_CRYSTAL)),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_CONTAINER_BLOCK))
    );

    /**
     * A diagonal from top right to bottom left: A in the top-right corner, then two B below it.
     * That is three ingredients and six empty slots, and the BIND_STAFF output reappears as an
     * ingredient of several staff and sword recipes.
     */
    public static final IimitRecipe BindStaff_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "bindstaff"),"极·王者秘铱铂金圣皇统治者之权杖",new ItemStack(ModItems.BIND_STAFF),
            "  A",
            " B ",
            "B  ",
            'A',new ItemStack(getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK))
    );

    /**
     * The output BLOCK_CHARGING_CRYSTAL is an input of the deconstruction recipe above, which is
     * declared earlier in the file.
     */
    public static final IimitRecipe ChargingCrystal_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "chargingcrystal"),"充能晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_CHARGING_CRYSTAL)),
            "AAA",
            "BBB",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.SUN_MOON_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock))
    );

    /**
     * C fills both outer columns (six slots) and A takes the top two centre slots. The BIND_STAFF
     * made by BindStaff_Recipe goes in the bottom centre.
     */
    public static final IimitRecipe CrystalOreSword_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "crystaloresword"),"晶体剑",new ItemStack(ModItems.CRYSTAL_ORE_SWORD),
            "CAC",
            "CAC",
            "CBC",
            'C',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock)),
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingCrystalOreBlock)),
            'B',new ItemStack(ModItems.BIND_STAFF)
    );

    /**
     * The StaffCore output becomes key A of PulseStaff_Recipe and BounceStaff_Recipe.
     */
    public static final IimitRecipe StaffCore_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "staffcore"),"法杖核心",new ItemStack(getItemForBlock(ModBlocks.StaffCore)),
            "AAA",
            "ABA",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FUSE_CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.EnrichmentCrystalOreBlock))
    );

    /**
     * Five ChargingCrystalOreBlock: a full top row plus the two outer slots of the middle row,
     * with the bottom row all spaces.
     */
    public static final IimitRecipe CrystaloreHead_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "crystalorehead"),"晶体头盔",new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_HEAD),
            "AAA",
            "A A",
            "   ",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingCrystalOreBlock))
    );

    /**
     * The gap in the top centre leaves eight ChargingCrystalOreBlock in this grid.
     */
    public static final IimitRecipe CrystaloreChest_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "crystalorechest"),"晶体护甲",new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_CHEST),
            "A A",
            "AAA",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingCrystalOreBlock))
    );

    /**
     * A full top row and both outer columns below it give seven ChargingCrystalOreBlock.
     */
    public static final IimitRecipe CrystaloreLegs_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "crystalorelegs"),"晶体护腿",new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_LEGS),
            "AAA",
            "A A",
            "A A",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingCrystalOreBlock))
    );

    /**
     * Only the outer slots of the top two rows are used, which makes four ingredients.
     */
    public static final IimitRecipe CrystaloreFeet_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "crystalorefeet"),"晶体靴子",new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_FEET),
            "A A",
            "A A",
            "   ",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingCrystalOreBlock))
    );

    /**
     * Five ChargingBigCrystalOreBlock around the plain helmet B, so the plain helmet from
     * CrystaloreHead_Recipe is used up by this recipe. The three heavy recipes after it follow the
     * same upgrade pattern for their slot.
     */
    public static final IimitRecipe HeavyCrystaloreHead_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "heavycrystalorehead"),"重型晶体头盔",new ItemStack(ModItems.HEAVY_CRYSTAL_ORE_ARMOR_HEAD),
            "AAA",
            "ABA",
            "   ",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingBigCrystalOreBlock)),
            'B',new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_HEAD)
    );

    /**
     * The plain chest piece B takes the top centre slot, and the other eight slots are A.
     */
    public static final IimitRecipe HeavyCrystaloreChest_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "heavycrystalorechest"),"重型晶体护甲",new ItemStack(ModItems.HEAVY_CRYSTAL_ORE_ARMOR_CHEST),
            "ABA",
            "AAA",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingBigCrystalOreBlock)),
            'B',new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_CHEST)
    );

    /**
     * Six A and the plain legs B in the centre; the bottom-centre slot stays empty.
     */
    public static final IimitRecipe HeavyCrystaloreLegs_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "heavycrystalorelegs"),"重型晶体护腿",new ItemStack(ModItems.HEAVY_CRYSTAL_ORE_ARMOR_LEGS),
            "AAA",
            "ABA",
            "A A",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingBigCrystalOreBlock)),
            'B',new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_LEGS)
    );

    /**
     * Four A around the plain boots B in the centre of the middle row; the bottom row is empty.
     */
    public static final IimitRecipe HeavyCrystaloreFeet_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "heavycrystalorefeet"),"重型晶体靴子",new ItemStack(ModItems.HEAVY_CRYSTAL_ORE_ARMOR_FEET),
            "A A",
            "ABA",
            "   ",
            'A',new ItemStack(getItemForBlock(ModBlocks.ChargingBigCrystalOreBlock)),
            'B',new ItemStack(ModItems.CRYSTAL_ORE_ARMOR_FEET)
    );

    /**
     * Staff diagonal with extras: A (StaffCore) top right, two B (BIND_STAFF) on the diagonal and
     * two C (CRYSTAL_ORE_SWORD) beside it, so five ingredients.
     */
    public static final IimitRecipe PulseStaff_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "pulsestaff"),"脉冲法杖",new ItemStack(ModItems.PULSE_STAFF),
            " CA",
            " BC",
            "B  ",
            'A',new ItemStack(getItemForBlock(ModBlocks.StaffCore)),
            'B',new ItemStack(ModItems.BIND_STAFF),
            'C',new ItemStack(ModItems.CRYSTAL_ORE_SWORD)
    );

    /**
     * PULSE_STAFF, the output of PulseStaff_Recipe, now takes the B slots, so a pulse staff is
     * used up to make this one.
     */
    public static final IimitRecipe BounceStaff_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "bouncestaff"),"弹跳法杖",new ItemStack(ModItems.BOUNCE_STAFF),
            " AC",
            " BA",
            "B  ",
            'A',new ItemStack(getItemForBlock(ModBlocks.StaffCore)),
            'B',new ItemStack(ModItems.PULSE_STAFF),
            'C',new ItemStack(getItemForBlock(ModBlocks.SUN_MOON_BLOCK))
    );

    /**
     * Same three-slot diagonal as BindStaff_Recipe, with PULSE_STAFF at the tip and BIND_STAFF
     * below it.
     */
    public static final IimitRecipe GuidanceStaff_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "guidance"),"制导法杖",new ItemStack(ModItems.GUIDANCE_STAFF),
            "  A",
            " B ",
            "B  ",
            'A',new ItemStack(ModItems.PULSE_STAFF),
            'B',new ItemStack(ModItems.BIND_STAFF)
    );


    /**
     * The BLOCK_OPERATION output is the centre C of OperationGet_Recipe.
     */
    public static final IimitRecipe Operation_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "operation"),"运算晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_OPERATION)),
            "AAA",
            "BCB",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BIG_CRYSTAL_ORE_BLOCK)),
            'C',new ItemStack(Items.field_151061_bv)
    );

    /**
     * Four A fill the top-left two-by-two square, and five B fill the right column and the bottom
     * row.
     */
    public static final IimitRecipe ShieldStore = new IimitRecipe(new ResourceLocation("abyssmana", "shieldstore"),"护盾储藏晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_SHIELD_STORE)),
            "AAB",
            "AAB",
            "BBB",
            'A',new ItemStack(getItemForBlock(ModBlocks.ActivationNetherStarCrystalOreBlock)),
            'B',new ItemStack(getItemForBlock(ModBlocks.EnrichmentCrystalOreBlock))
    );

    /**
     * Three BLOCK_SHIELD_STORE from ShieldStore form the middle row between two rows of A.
     */
    public static final IimitRecipe ShieldCharging = new IimitRecipe(new ResourceLocation("abyssmana", "shieldcharging"),"护盾充能晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_SHIELD_CHARGING)),
            "AAA",
            "BBB",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.ActivationNetherStarCrystalOreBlock)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BLOCK_SHIELD_STORE))
    );

    /**
     * Eight BLOCK_QUIET around one ActivationNetherStarCrystalOreBlock. The BLOCK_ETERNAL output
     * is used by Void_Recipe and Blackhole_Recipe.
     */
    public static final IimitRecipe Eternal_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "eternal"),"永恒晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_ETERNAL)),
            "AAA",
            "ABA",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.BLOCK_QUIET)),
            'B',new ItemStack(getItemForBlock(ModBlocks.ActivationNetherStarCrystalOreBlock))
    );

    /**
     * Seven A with two CRYSTAL_ORE_SWORD stacked in the centre column of the top two rows.
     */
    public static final IimitRecipe AttackUp_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "attackup"),"攻击提升晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_ATTACK_UP)),
            "ABA",
            "ABA",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.ActivationNetherStarCrystalOreBlock)),
            'B',new ItemStack(ModItems.CRYSTAL_ORE_SWORD)
    );

    /**
     * Both outer columns take BLOCK_ATTACK_UP (six slots) and the centre column takes three
     * PULSE_STAFF.
     */
    public static final IimitRecipe Guard_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "guard"),"护卫晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_GUARD)),
            "ABA",
            "ABA",
            "ABA",
            'A',new ItemStack(getItemForBlock(ModBlocks.BLOCK_ATTACK_UP)),
            'B',new ItemStack(ModItems.PULSE_STAFF)
    );

    /**
     * Four A and two B in the top two rows, and three BLOCK_DECONSTRUCTION across the bottom row.
     */
    public static final IimitRecipe Spread_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "spread"),"扩散晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_SPREAD)),
            "ABA",
            "ABA",
            "CCC",
            'A',new ItemStack(getItemForBlock(ModBlocks.EnrichmentCrystalOreBlock)),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_DECONSTRUCTION)),
            'B',new ItemStack(getItemForBlock(ModBlocks.ActivationNetherStarCrystalOreBlock))
    );

    /**
     * Eight A around BLOCK_ETERNAL. The BLOCK_VOID output fills the bottom row of the three
     * machine recipes that follow Blackhole_Recipe.
     */
    public static final IimitRecipe Void_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "void"),"虚空晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_VOID)),
            "AAA",
            "ABA",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.ActivationNetherStarCrystalOreBlock)),
            'B',new ItemStack(getItemForBlock(ModBlocks.BLOCK_ETERNAL))
    );

    /**
     * The string key A takes the two upper centre slots, and B takes the remaining seven.
     */
    public static final IimitRecipe Lightning_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "lightning"),"闪电晶体",new ItemStack(getItemForBlock(ModBlocks.LIGHTNING_BLOCK)),
            "BAB",
            "BAB",
            "BBB",
            'A',"blockIron",
            'B',new ItemStack(getItemForBlock(ModBlocks.ChargingCrystalOreBlock))
    );

    /**
     * Same layout as Operation_Recipe, with that recipe's BLOCK_OPERATION output as the centre C.
     */
    public static final IimitRecipe OperationGet_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "operationget"),"运算产能晶体",new ItemStack(getItemForBlock(ModBlocks.OPERATION_GET_BLOCK)),
            "AAA",
            "BCB",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),
            'B',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_OPERATION))
    );

    /**
     * Six FenHongJingTiBlock in the outer rows, with two B around the vanilla Items constant C in
     * the middle row.
     */
    public static final IimitRecipe Mucus_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "mucus"),"粘液晶体",new ItemStack(getItemForBlock(ModBlocks.MUCUS_BLOCK)),
            "AAA",
            "BCB",
            "AAA",
            'A',new ItemStack(getItemForBlock(ModBlocks.FenHongJingTiBlock)),
            'B',new ItemStack(getItemForBlock(ModBlocks.HEAT_TO_GENERATE_MANA)),
            'C',new ItemStack(Items.field_151123_aH)
    );

    /**
     * B takes PRISM_STAFF, an item constant from ModItems, so Prismstaff_Recipe being declared
     * later has no effect on this field. The grid holds four C, two B and one A.
     */
    public static final IimitRecipe Laser_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "laser"),"折射晶体",new ItemStack(ModItems.LASER_STAFF),
            "CCA",
            " BC",
            "B C",
            'A',new ItemStack(getItemForBlock(ModBlocks.AdvancedStaffCore)),
            'B',new ItemStack(ModItems.PRISM_STAFF),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_ATTACK_UP))
    );

    /**
     * Four GUIDANCE_STAFF corners, four BLOCK_ATTACK_UP edges and one AdvancedStaffCore in the
     * centre.
     */
    public static final IimitRecipe Scattering_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "scattering"),"散射晶体",new ItemStack(ModItems.SCATTERING_STAFF),
            "ABA",
            "BCB",
            "ABA",
            'A',new ItemStack(ModItems.GUIDANCE_STAFF),
            'B',new ItemStack(getItemForBlock(ModBlocks.BLOCK_ATTACK_UP)),
            'C',new ItemStack(getItemForBlock(ModBlocks.AdvancedStaffCore))
    );

    /**
     * Three PULSE_STAFF across the top-right corner and two BIND_STAFF on the diagonal, which
     * makes five ingredients.
     */
    public static final IimitRecipe Prismstaff_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "prismstaff"),"棱镜晶体",new ItemStack(ModItems.PRISM_STAFF),
            " AA",
            " BA",
            "B  ",
            'A',new ItemStack(ModItems.PULSE_STAFF),
            'B',new ItemStack(ModItems.BIND_STAFF)
    );

    /**
     * One key fills all nine slots, so nine PULSE_STAFF make one RAIN_STAFF.
     */
    public static final IimitRecipe Rainstaff_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "rainstaff"),"林禹法杖",new ItemStack(ModItems.RAIN_STAFF),
            "AAA",
            "AAA",
            "AAA",
            'A',new ItemStack(ModItems.PULSE_STAFF)
    );

    /**
     * A and B are bound to the same block, so all three of their slots take VoidEnergyCrystal, and
     * two BLOCK_ETERNAL go on the diagonal.
     */
    public static final IimitRecipe Blackhole_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "blackhole"),"黑洞法杖",new ItemStack(ModItems.BLACK_HOLE_STAFF),
            " AB",
            " CA",
            "C  ",
            'A',new ItemStack(getItemForBlock(ModBlocks.VoidEnergyCrystal)),
            'B',new ItemStack(getItemForBlock(ModBlocks.VoidEnergyCrystal)),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_ETERNAL))
    );

    /**
     * Lumbering_Recipe and Alloregrind_Recipe share this grid: five VoidEnergyCrystal in the top
     * two rows, three BLOCK_VOID along the bottom and a vanilla Items constant in the centre. Only
     * that centre item differs among the three.
     */
    public static final IimitRecipe Mining_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "mining"),"虚空挖矿晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_MINING)),
            "AAA",
            "ABA",
            "CCC",
            'A',new ItemStack(getItemForBlock(ModBlocks.VoidEnergyCrystal)),
            'B',new ItemStack(Items.field_151046_w),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_VOID))
    );

    /**
     * Differs from Mining_Recipe only in the vanilla Items constant bound to B.
     */
    public static final IimitRecipe Lumbering_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "lumbering"),"虚空伐木晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_LUMBERING)),
            "AAA",
            "ABA",
            "CCC",
            'A',new ItemStack(getItemForBlock(ModBlocks.VoidEnergyCrystal)),
            'B',new ItemStack(Items.field_151056_x),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_VOID))
    );


    /**
     * Differs from the two previous machine recipes only in the centre item B.
     */
    public static final IimitRecipe Alloregrind_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "alloregrind"),"虚空研磨晶体",new ItemStack(getItemForBlock(ModBlocks.BLOCK_ALL_ORE_GRIND)),
            "AAA",
            "ABA",
            "CCC",
            'A',new ItemStack(getItemForBlock(ModBlocks.VoidEnergyCrystal)),
            'B',new ItemStack(Items.field_151144_bL),
            'C',new ItemStack(getItemForBlock(ModBlocks.BLOCK_VOID))
    );

    /**
     * Same shape as Prismstaff_Recipe: three BLOCK_ATTACK_UP and two PRISM_STAFF.
     */
    public static final IimitRecipe Suppressstaff_Recipe = new IimitRecipe(new ResourceLocation("abyssmana", "suppressstaff"),"压制法杖",new ItemStack(ModItems.SUPPRESS_STAFF),
            " AA",
            " BA",
            "B  ",
            'A',new ItemStack(getItemForBlock(ModBlocks.BLOCK_ATTACK_UP)),
            'B',new ItemStack(ModItems.PRISM_STAFF)
    );


    /**
     * Stays null until setBook finds the book item. It is not final because setBook assigns it
     * after class initialization.
     */
    public static ShapedOreRecipe BOOK = null;

    // Registers the guide book recipe when the Patchouli book item is available
    public static void setBook(){
        // The item is looked up by its string id, so if nothing is registered under that id the
        // recipe is neither built nor registered.
        Item item = Item.func_111206_d("patchouli:guide_book");
        if (item!=null){
            ItemStack stack = new ItemStack(item);
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            // The compound holds one string entry, set through func_74778_a and attached to the
            // output stack through func_77982_d, so the recipe's result carries this tag.
            nbtTagCompound.func_74778_a("patchouli:book","abyssmana:abyssbook");
            stack.func_77982_d(nbtTagCompound);
            // The pattern puts A in the top-left slot and B (a vanilla Items constant) next to it,
            // with the other two rows blank.
            BOOK = new ShapedOreRecipe(new ResourceLocation("abyssmana", "book"),stack,"AB ","   ","   ",'A',new ItemStack(getItemForBlock(ModBlocks.CRYSTAL_ORE_BLOCK)),'B',new ItemStack(Items.field_151122_aG));
        }
        // The check is on BOOK, not on item, so BOOK is registered whenever it holds a recipe from
        // this or an earlier call.
        if (BOOK!=null){
            if (BOOK.getRegistryName()==null){
                // Gets a registry name from func_193358_e's string when none is set, the same
                // fallback the constructor uses for IimitRecipe entries.
                BOOK.setRegistryName(new ResourceLocation(BOOK.func_193358_e()));
            }
            ForgeRegistries.RECIPES.register(BOOK);
        }
    }

    /**
     * Every recipe constant calls this during static initialization, so the block's entry must
     * already be in ModBlocks.BLOCK_ITEM_MAP by then. The result is whatever the map holds for
     * that block, and the ItemStack is built from it as it is.
     */
    public static Item getItemForBlock(Block block){
        return ModBlocks.BLOCK_ITEM_MAP.get(block);
    }

}

/*
 * Creates the mod's blocks as static fields and keeps the shared collections that their
 * constructors fill. Blocks built on BlockBasics or on the named BlockOrdinary constructors add
 * themselves to BLOCK_LIST, and those that make an item also add the pair to BLOCK_ITEM_MAP. Java
 * runs static initializers in textual order, so the two collections must stay declared above every
 * block field. If they were moved below, they would still be null when those constructors run and
 * registration would throw. BLOCK_LIST therefore receives blocks in declaration order. The nested
 * ModWorldGenerator is initialized separately, on its first use, and reads ore blocks from this
 * class.
 */
package com.ixvevel.abyssmana.block;

import com.ixvevel.abyssmana.block.blockhandle.BlockAccelerate;
import com.ixvevel.abyssmana.block.blockhandle.BlockAllOreGrind;
import com.ixvevel.abyssmana.block.blockhandle.BlockAnalysis;
import com.ixvevel.abyssmana.block.blockhandle.BlockAttackUp;
import com.ixvevel.abyssmana.block.blockhandle.BlockChargingcCrystal;
import com.ixvevel.abyssmana.block.blockhandle.BlockCollect;
import com.ixvevel.abyssmana.block.blockhandle.BlockContainerBlock;
import com.ixvevel.abyssmana.block.blockhandle.BlockControl;
import com.ixvevel.abyssmana.block.blockhandle.BlockDeconstruction;
import com.ixvevel.abyssmana.block.blockhandle.BlockEternal;
import com.ixvevel.abyssmana.block.blockhandle.BlockFracture;
import com.ixvevel.abyssmana.block.blockhandle.BlockGrow;
import com.ixvevel.abyssmana.block.blockhandle.BlockGuard;
import com.ixvevel.abyssmana.block.blockhandle.BlockHyperplasia;
import com.ixvevel.abyssmana.block.blockhandle.BlockLord;
import com.ixvevel.abyssmana.block.blockhandle.BlockLumbering;
import com.ixvevel.abyssmana.block.blockhandle.BlockMining;
import com.ixvevel.abyssmana.block.blockhandle.BlockOperation;
import com.ixvevel.abyssmana.block.blockhandle.BlockQuarrying;
import com.ixvevel.abyssmana.block.blockhandle.BlockQuiet;
import com.ixvevel.abyssmana.block.blockhandle.BlockShieldCharging;
import com.ixvevel.abyssmana.block.blockhandle.BlockShieldStore;
import com.ixvevel.abyssmana.block.blockhandle.BlockSpread;
import com.ixvevel.abyssmana.block.blockhandle.BlockVoid;
import com.ixvevel.abyssmana.block.blockhandle.BlockWorldEssence;
import com.ixvevel.abyssmana.block.blockmana.DecomposeBlock;
import com.ixvevel.abyssmana.block.blockmana.HeatToGenerateMana;
import com.ixvevel.abyssmana.block.blockmana.LifeBlock;
import com.ixvevel.abyssmana.block.blockmana.LightningBlock;
import com.ixvevel.abyssmana.block.blockmana.MucusBlock;
import com.ixvevel.abyssmana.block.blockmana.NuSolarEnergyBlock;
import com.ixvevel.abyssmana.block.blockmana.OperationGetBlock;
import com.ixvevel.abyssmana.block.blockmana.SolarEnergyBlock;
import com.ixvevel.abyssmana.block.blockmana.SunMoonBlock;
import com.ixvevel.abyssmana.block.crystalore.BigCrystalOreBlock;
import com.ixvevel.abyssmana.block.crystalore.CrystalOreBlock;
import com.ixvevel.abyssmana.block.crystalore.FuseCrystalOreBlock;
import com.ixvevel.abyssmana.block.crystalore.UpCrystalOreBlock;
import com.ixvevel.abyssmana.block.generateblock.GenerateBasics;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.world.gen.feature.WorldGenerator;

//方块的管理器类
@SuppressWarnings("all")
public  class ModBlocks{
    //所有方块的列表
    public static final List<Block> BLOCK_LIST = new ArrayList<>();
    //方块与物品的map
    public static final Map<Block,Item > BLOCK_ITEM_MAP = new HashMap<>();
    //这里写入创建的方块
    //控制方块
    public static final BlockControl BLOCK_CONTROL = new BlockControl();
    //集合方块
    public static final BlockContainerBlock BLOCK_CONTAINER_BLOCK = new BlockContainerBlock();
    //解析方块
    public static final BlockAnalysis BLOCK_ANALYSIS = new BlockAnalysis();
    //世界精华核心方块
    public static final BlockWorldEssence BLOCK_WORLD_ESSENCE = new BlockWorldEssence();
    //破碎方块
    public static final BlockFracture BLOCK_FRACTURE = new BlockFracture();
    //生长方块
    public static final BlockGrow BLOCK_GROW = new BlockGrow();
    //增殖方块
    public static final BlockHyperplasia BLOCK_HYPERPLASIA = new BlockHyperplasia();
    //破碎矿石方块
    public static final BlockMining BLOCK_MINING = new BlockMining();
    //精炼所有矿石核心方块
    public static final BlockAllOreGrind BLOCK_ALL_ORE_GRIND = new BlockAllOreGrind();
    //加速方块
    public static final BlockAccelerate BLOCK_ACCELERATE = new BlockAccelerate();
    //采石方块
    public static final BlockQuarrying BLOCK_QUARRYING = new BlockQuarrying();
    //伐木方块
    public static final BlockLumbering BLOCK_LUMBERING = new BlockLumbering();
    //收集方块
    public static final BlockCollect BLOCK_COLLECT = new BlockCollect();
    //方块解构
    public static final BlockDeconstruction BLOCK_DECONSTRUCTION = new BlockDeconstruction();
    //护罩充能核心方块
    public static final BlockShieldCharging BLOCK_SHIELD_CHARGING = new BlockShieldCharging();
    //运维动力核心方块
    public static final BlockOperation BLOCK_OPERATION = new BlockOperation();
    //扩散方块
    public static final BlockSpread BLOCK_SPREAD = new BlockSpread();
    //清净核心方块
    public static final BlockQuiet BLOCK_QUIET = new BlockQuiet();
    //永恒核心方块
    public static final BlockEternal BLOCK_ETERNAL = new BlockEternal();
    //护罩存储核心方块
    public static final BlockShieldStore BLOCK_SHIELD_STORE = new BlockShieldStore();
    //守护者能量源核心方块
    public static final BlockGuard BLOCK_GUARD = new BlockGuard();
    //充能能量源核心方块
    public static final BlockChargingcCrystal BLOCK_CHARGING_CRYSTAL = new BlockChargingcCrystal();
    //效果强化核心方块
    public static final BlockAttackUp BLOCK_ATTACK_UP = new BlockAttackUp();
    //虚空方块
    public static final BlockVoid BLOCK_VOID = new BlockVoid();
    //界主动力核心方块
    public static final BlockLord BLOCK_LORD = new BlockLord();
    //热能产法核心方块
    public static final HeatToGenerateMana HEAT_TO_GENERATE_MANA = new HeatToGenerateMana();
    //太阳能产法核心方块
    public static final SolarEnergyBlock SOLAR_ENERGY_BLOCK = new SolarEnergyBlock();
    //分解方块
    public static final DecomposeBlock DECOMPOSE_BLOCK = new DecomposeBlock();
    //生命核心方块
    public static final LifeBlock LIFE_BLOCK = new LifeBlock();
    //增强太阳能产法核心方块
    public static final NuSolarEnergyBlock NU_SOLAR_ENERGY_BLOCK = new NuSolarEnergyBlock();
    //日月星辰核心方块
    public static final SunMoonBlock SUN_MOON_BLOCK = new SunMoonBlock();
    //雷电核心方块
    public static final LightningBlock LIGHTNING_BLOCK = new LightningBlock();
    //运维产法核心方块
    public static final OperationGetBlock OPERATION_GET_BLOCK = new OperationGetBlock();
    //粘液核心方块
    public static final MucusBlock MUCUS_BLOCK = new MucusBlock();
    //水晶矿方块
    public static final CrystalOreBlock CRYSTAL_ORE_BLOCK = new CrystalOreBlock();
    //巨大水晶矿方块
    public static final BigCrystalOreBlock BIG_CRYSTAL_ORE_BLOCK = new BigCrystalOreBlock();
    //高纯度熔合水晶矿方块
    public static final FuseCrystalOreBlock FUSE_CRYSTAL_ORE_BLOCK = new FuseCrystalOreBlock();
    //提升方块
    public static final UpCrystalOreBlock KongRongBlock
            = new UpCrystalOreBlock("kongrongblock",0.125, AllNBT.TileEntityUp.KONGRONG);
    /**
     * Each of these blocks pairs a number with an AllNBT.TileEntityUp constant. Both are passed to
     * UpCrystalOreBlock as given.
     */
    public static final UpCrystalOreBlock GuoZhaiBlock
            = new UpCrystalOreBlock("guozhaiblock",0.20, AllNBT.TileEntityUp.GUOZHAI);
    /**
     * The name string passed here is "jizhengblock", and UpCrystalOreBlock receives it exactly as
     * written. Code that looks this block up by name needs that spelling, not the field name.
     */
    public static final UpCrystalOreBlock JuZhengBlock
            = new UpCrystalOreBlock("jizhengblock",0.15, AllNBT.TileEntityUp.JUZHENG);
    /**
     * Its constant is GONGMINGT as written. In declaration order the five numbers run 0.125, 0.20,
     * 0.15, 0.08 and 0.01, so they are not sorted.
     */
    public static final UpCrystalOreBlock GongMingBlock
            = new UpCrystalOreBlock("gongmingblock",0.08,AllNBT.TileEntityUp.GONGMINGT);
    /**
     * FuYuBlock takes 0.01, a twentieth of GuoZhaiBlock's 0.20, together with the FUYU constant
     * from AllNBT.TileEntityUp.
     */
    public static final UpCrystalOreBlock FuYuBlock
            = new UpCrystalOreBlock("fuyublock",0.01,AllNBT.TileEntityUp.FUYU);
    //个别方块，直接用BlockOrdinary创建
    //太阳晶体方块
    public static final BlockOrdinary TaiYangJingTiBlock
            = new BlockOrdinary("taiyangjingti",true);
    //月耀晶体方块
    public static final BlockOrdinary YueYaoJingTiBlock
            = new BlockOrdinary("yueyaojingti",true);
    //粉红晶体方块
    public static final BlockOrdinary FenHongJingTiBlock
            = new BlockOrdinary("fenhongjingti",true);
    //破碎水晶矿方块
    public static final BlockOrdinary FractureCrystalOreBlock
            = new BlockOrdinary("fracturecrystalore",true);
    //下界之星水晶矿方块
    public static final BlockOrdinary NetherStarCrystalOreBlock
            = new BlockOrdinary("netherstarcrystal",true);
    //激活下界之星水晶矿方块
    public static final BlockOrdinary ActivationNetherStarCrystalOreBlock
            = new BlockOrdinary("activationnetherstarcrystal",true);
    //充能水晶矿
    public static final BlockOrdinary ChargingCrystalOreBlock
            = new BlockOrdinary("chargingcrystaloreblock",true);
    //富集水晶矿
    public static final BlockOrdinary EnrichmentCrystalOreBlock
            = new BlockOrdinary("enrichmentcrystaloreblock",true);
    //法杖核心块
    public static final BlockOrdinary StaffCore
            = new BlockOrdinary("staffcore",true);
    //进阶法杖核心块
    public static final BlockOrdinary AdvancedStaffCore
            = new BlockOrdinary("advancedstaffcore",true);
    //高纯度巨大水晶矿方块
    public static final BlockOrdinary EnrichmentBigCrystalOreBlock
            = new BlockOrdinary("enrichmentbigcrystaloreblock",true);
    //虚空能量水晶矿
    public static final BlockOrdinary VoidEnergyCrystal
            = new BlockOrdinary("voidenergyenergy",true);
    //充能巨大水晶矿方块
    public static final BlockOrdinary ChargingBigCrystalOreBlock
            = new BlockOrdinary("chargingbigcrystaloreblock",true);
    /**
     * Looks up the item paired with a block in BLOCK_ITEM_MAP. HashMap.get returns null for a
     * block that was never paired, such as one built with BlockOrdinary(name) or
     * BlockOrdinary(name, false). Calling this static method also triggers this class's
     * initialization if it has not run yet, so the map is filled before the lookup.
     */
    public static Item getItemForBlock(Block block){
        return BLOCK_ITEM_MAP.get(block);
    }
    /**
     * Keeps the world generators in their own nested class, whose static fields are built only on
     * first use. CommonProxy.preInit does that with new ModBlocks.ModWorldGenerator() after new
     * ModBlocks(). Reading the ore blocks from the outer class here would initialize it anyway if
     * it had not run yet.
     */
    public static class ModWorldGenerator {
        /**
         * Both lists are declared above the generator fields, so by textual initialization order
         * they already exist when those fields are built below.
         */
        public static final List<WorldGenerator> GENERATEBASICS = new ArrayList<>();
        /**
         * GENERATE holds GenerateBasics.Generate wrappers, while GENERATEBASICS holds plain
         * WorldGenerator instances.
         */
        public static final List<GenerateBasics.Generate> GENERATE = new ArrayList<>();
        //这一排创建方块自己生成
        public static final GenerateBasics.Generate CRYSTAL_ORE_BLOCK_GEN
                = new GenerateBasics.Generate(new GenerateBasics(21,0,16,7, ModBlocks.CRYSTAL_ORE_BLOCK.func_176223_P(),new GenerateBasics.GenerateToAir()));
        /**
         * Built like the crystal ore generator above. A GenerateBasics gets four numbers, the
         * default state of the block to place and a GenerateToAir instance, and is then wrapped in
         * a Generate. Here the numbers are 12, 0, 16 and 5 instead of 21, 0, 16 and 7, and the
         * block is BIG_CRYSTAL_ORE_BLOCK.
         */
        public static final GenerateBasics.Generate BIG_CRYSTAL_ORE_BLOCK_GEN
                = new GenerateBasics.Generate(new GenerateBasics(12,0,16,5, ModBlocks.BIG_CRYSTAL_ORE_BLOCK.func_176223_P(),new GenerateBasics.GenerateToAir()));
    }
}

/*
 * Grinds ore-dictionary ores into their matching dusts. When capabilities are attached, each ore
 * name beginning with "ore" is paired with the name formed by swapping that prefix for "dust".
 * Each ore item is then mapped to the dust stacks found under that name, and ores with no dusts
 * are dropped. An OnlyNeedItem accepts only items in that map. Each tick, the Tick spends void and
 * mana to advance its timer, then turns the cached ore into a random set of its dusts.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.request.OnlyNeedItem;
import com.ixvevel.abyssmana.util.capability.tick.Tick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.oredict.OreDictionary;

public class BlockAllOreGrind extends BlockBasics {

    public static boolean has = true;

    public BlockAllOreGrind() {
        super("alloregrind", AllOreGrindTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new AllOreGrindTileEntity();
    }

    public static class AllOreGrindTileEntity extends TileEntity implements ITileEntityType {

        private static final Random rand = new Random();

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind) {

            boolean has = true;

            Map<Item, List<ItemStack>> itemListMap = new HashMap<>();

            List<ItemStack> itemStacks = new ArrayList<>();
            for (String string : OreDictionary.getOreNames()) {
                if (string.startsWith("ore")) {
                    NonNullList<ItemStack> nonNullList = OreDictionary.getOres(string);
                    itemStacks.addAll(nonNullList);
                    // For example, "oreCopper" gives "dustCopper". substring(3) drops exactly the
                    // three-letter prefix matched above.
                    String s = "dust" + string.substring(3);
                    // Keys are Items. Stacks that share an item but differ in metadata pool their
                    // dusts, and an item listed under several ore names collects the dusts of
                    // each, duplicates included.
                    for (ItemStack stack : nonNullList) {
                        //把对应的矿石进行归类并且找到矿石对应的粉末
                        itemListMap.computeIfAbsent(stack.func_77973_b(), k -> new ArrayList<>()).addAll(OreDictionary.getOres(s, false));
                    }
                }
            }

            //去除那些没有注册粉末的矿石
            List<Item> removeItem = new ArrayList<>();
            // Empty keys are gathered first and removed in a second loop, because removing from
            // the map while iterating its key set would fail.
            for (Item item : itemListMap.keySet()) {
                if (itemListMap.get(item).isEmpty()) {
                    removeItem.add(item);
                }
            }
            for (Item item : removeItem) {
                itemListMap.remove(item);
            }

            if (itemListMap.isEmpty()) {
                has = false;
            }

            // has is reassigned above, so the lambda and the Tick need this final copy. When no
            // ore has a dust, the judge rejects every stack and the tick does nothing.
            final boolean finalHas = has;
            // 350 is the handle time that iNeedItem.time must reach.
            OnlyNeedItem iNeedItem = new OnlyNeedItem(iBind, stack -> finalHas&&itemListMap.containsKey(stack.func_77973_b()), 350);

            map.put(AllCapability.I_NEED_ITEM, iNeedItem);


            map.put(AllCapability.I_TICK, new Tick(map) {
                @Override
                public void onTick(IControl iControl) {
                    if (finalHas) {
                        // Both levels are read on every tick, so a change to the bound upgrades
                        // takes effect at once.
                        int jz = iNeedItem.getThis().getUp(AllNBT.TileEntityUp.JUZHENG);
                        int fy = iNeedItem.getThis().getUp(AllNBT.TileEntityUp.FUYU);
                        // lockItems is cleared every tick and set again only on ticks where both
                        // charges succeed.
                        iNeedItem.lockItems = false;
                        if (iNeedItem.iBind != null) {
                            if (iNeedItem.cacheItemStack != null && iNeedItem.iJudgeItem.judgeItem(iNeedItem.cacheItemStack)) {
                                // Both charges must succeed for progress. consumeVoid runs first,
                                // so consumeMana is not tried when it fails.
                                if (iControl.consumeVoid(5) && iControl.consumeMana(new Pos(func_174877_v()), 300)) {
                                    iNeedItem.lockItems = true;
                                    iNeedItem.time += jz;
                                }
                                // This check runs even on ticks whose charges failed. At JUZHENG 5
                                // it takes 70 successful ticks to reach 350; at JUZHENG 0 the
                                // timer never moves.
                                if (iNeedItem.time >= iNeedItem.handleTime) {
                                    iNeedItem.time = 0;
                                    // The dusts of the ore that went in are drawn with repetition.
                                    Item item = iNeedItem.cacheItemStack.func_77973_b();
                                    iNeedItem.cacheItemStack = null;
                                    List<ItemStack> itemStackList = itemListMap.get(item);
                                    List<ItemStack> addItemStack = new ArrayList<>();
                                    // The output count is 3 plus 3 per FUYU level, so FUYU 2
                                    // yields 9 dusts. Each is a copy of a uniformly drawn list
                                    // entry, so duplicates in the list raise that dust's odds.
                                    for (int i = 0; i < 3 + fy * 3; i++) {
                                        addItemStack.add(itemStackList.get(rand.nextInt(itemStackList.size())).func_77946_l());
                                    }
                                    iControl.addItemStack(addItemStack, new Pos(func_174877_v()));
                                }
                            }
                        }
                    }
                }
            });

            return map;
        }
    }
}

/*
 * Central registry of NBT accessors and network messages. Static fields hold typed get/set
 * accessors keyed by tag name, message instances and the "abyssmana" channel. Constructing AllNBT
 * gives each message in MOD_DATA_MESSAGE_LIST an id from 100 upward, registers it on the channel
 * and records it in MOD_DATA. It then appends the TileEntityUp constants to I_MORE_DATA.
 * MOD_DATA_MESSAGE_LIST must already hold the messages when the constructor runs, since only
 * listed messages get ids.
 */
package com.ixvevel.abyssmana.util.data;

import com.ixvevel.abyssmana.particle.generate.ParticleData;
import com.ixvevel.abyssmana.util.capability.control.Control;
import com.ixvevel.abyssmana.util.data.message.IModDataMessage;
import com.ixvevel.abyssmana.util.data.message.doingup.ControlUp;
import com.ixvevel.abyssmana.util.data.message.doingup.DoingUp;
import com.ixvevel.abyssmana.util.data.message.doingup.GetTileEntityData;
import com.ixvevel.abyssmana.util.data.message.doingup.ParticleDataUp;
import com.ixvevel.abyssmana.util.data.message.doingup.RenderData;
import com.ixvevel.abyssmana.util.data.message.doingup.SkillItemStackUp;
import com.ixvevel.abyssmana.util.data.message.doingup.SkillUp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class AllNBT {
    public static final List<IGSHashMap> ALL_NBT_HASH_MAP = new ArrayList<>();
    public static final List<IGS> ALL_NBT = new ArrayList<>();
    /**
     * Single channel shared by every message; the constructor passes it to each message's addThis
     * together with that message's id.
     */
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("abyssmana");
    /**
     * Looks up a message by the id the constructor assigned it.
     */
    public static final HashMap<Integer, IModDataMessage> MOD_DATA = new HashMap<>();
    public static final List<IModDataMessage> MOD_DATA_MESSAGE_LIST = new ArrayList<>();
    public static final HashMap<IModDataMessage, Object> MOD_DATA_GET = new HashMap<>();

    /**
     * Each accessor's string is the NBT tag key it reads and writes, so changing a string stops it
     * finding values stored under the old key.
     */
    public static final IGS<Integer> modMana = new ModData.IntNBT("modMana");
    /**
     * Stored under the key playerGrade, not entityGrade.
     */
    public static final IGS<Integer> entityGrade = new ModData.IntNBT("playerGrade");
    public static final IGS<Integer> entityShield = new ModData.IntNBT("entityShield");
    public static final IGS<Integer> kongRong = new ModData.IntNBT("kongRong");
    public static final IGS<Integer> guoZhai = new ModData.IntNBT("guoZhai");
    public static final IGS<Integer> juZheng = new ModData.IntNBT("juZheng");
    public static final IGS<Integer> gongMing = new ModData.IntNBT("gongMing");
    public static final IGS<Integer> fuYu = new ModData.IntNBT("fuYu");
    public static final IGS<Integer> stone = new ModData.IntNBT("stone");
    public static final IGS<Integer> chunkManaTypeID = new ModData.IntNBT("chunkManaTypeID");
    public static final IGS<Integer> manaHandleType = new ModData.IntNBT("manaHandleType");
    public static final IGS<Integer> time = new ModData.IntNBT("time");
    public static final IGS<Integer> blockPosLong = new ModData.IntNBT("blockPosLong");
    public static final IGS<Integer> playerShield = new ModData.IntNBT("playerShield");
    public static final IGS<Integer> controlVoids = new ModData.IntNBT("controlVoids");

    public static final IGS<NBTTagList> listBlockPosNBTLong = new ModData.ListNBT("listBlockPosNBTLong");
    public static final IGS<List<BlockPos>> blockPos = new ModData.ListBlockPosNBT("blockPos");


    public static final IGS<NBTTagList> listItemStackNBTLong = new ModData.ListNBT("listItemStackNBTLong");
    public static final IGS<List<ItemStack>> listItemStackNBT = new ModData.ListItemStackNBT("listItemStackNBT");
    public static final IGS<List<ItemStack>> listSkillItemStackNBT = new ModData.ListItemStackNBT("listSkillItemStackNBT");


    public static final IGS<NBTTagList> stringNBTList = new ModData.ListNBT("stringNBTList");
    public static final IGS<List<String>> stringPlayerName = new ModData.StringName("stringPlayerName");
    public static final IGS<String> playerName = new ModData.StringNBT("playerName");

    public static final IGS<NBTBase> iTransferNBT = new ModData.NBTNBT("iTransferNBT");
    public static final IGS<NBTBase> iRequestNBT = new ModData.NBTNBT("iRequestNBT");
    public static final IGS<NBTBase> iManaHandleNBT = new ModData.NBTNBT("iManaHandleNBT");
    public static final IGS<NBTBase> iBindNBT = new ModData.NBTNBT("iBindNBT");
    public static final IGS<NBTBase> iControlNBT = new ModData.NBTNBT("iControlNBT");
    public static final IGS<NBTBase> iPlayerMana = new ModData.NBTNBT("iplayerMana");
    public static final IGS<NBTBase> iPlayerShield = new ModData.NBTNBT("iPlayerShield");
    public static final IGS<NBTBase> iPlayerSkillStock = new ModData.NBTNBT("iPlayerSkillStock");

    public static final IGS<Item> itemToTransfer = new ModData.ItemNBT("itemToTransger");
    public static final IGS<Item> itemVectorCrystal = new ModData.ItemNBT("itemVectorCyrstal");

    public static final IGS<Boolean> worldFirstGetMana = new ModData.BooleanNBT("worldFirstGetMana");
    public static final IGS<Boolean> openNeedItem = new ModData.BooleanNBT("openNeedItem");
    public static final IGS<Boolean> tileEntityDoing = new ModData.BooleanNBT("tileEntityDoing");

    public static final IGS<String> itemIimitRecipeData = new ModData.StringNBT("itemIimitRecipeData");


    public static final IModDataMessage<Object> doingUp = new DoingUp();
    public static final IModDataMessage<Object> getTileEntityData = new GetTileEntityData();
    public static final IModDataMessage<Control> ICONTROL_DATA_UP = new ControlUp();
    public static final IModDataMessage<SkillUp.SkillUpData> skillUp = new SkillUp();
    public static final IModDataMessage<NonNullList<ItemStack>> skillItemStackUp = new SkillItemStackUp();
    public static final IModDataMessage<List<ParticleData>> particleDataUp = new ParticleDataUp();

    @Deprecated
    public static final IModDataMessage<RenderData.TileEntityData> tileEntityData = new RenderData();


    // Registers every message on the channel with ids starting at 100
    public AllNBT() {
        // Ids depend only on list order: the first listed message gets 100 and the third gets 102,
        // so reordering the list changes every later id.
        int i = 100;
        for (IModDataMessage iModDataMessage : MOD_DATA_MESSAGE_LIST) {
            iModDataMessage.addThis(i, INSTANCE);
            MOD_DATA.put(i, iModDataMessage);
            i++;
        }
        // Appends all seven TileEntityUp constants to I_MORE_DATA; constructing AllNBT a second
        // time would append them again and re-put the same ids in MOD_DATA.
        TileEntityUp.doing();
    }


    /**
     * Wraps seven integer accessors as IMoreData, letting these tile-entity integers be read and
     * written through I_MORE_DATA like any other extra data.
     */
    public enum TileEntityUp implements IMoreData {
        /**
         * Declaration order is the order in which doing() appends the constants to I_MORE_DATA.
         */
        KONGRONG(kongRong), GUOZHAI(guoZhai), JUZHENG(juZheng), GONGMINGT(gongMing), FUYU(fuYu), TIME(time), STONE(stone);

        IGS<Integer> integerIGS;

        TileEntityUp(IGS<Integer> integerIGS) {
            this.integerIGS = integerIGS;
        }

        public IGS<Integer> getIntegerIGS() {
            return integerIGS;
        }

        @Override
        public String getName() {
            // The name is the wrapped accessor's tag key, e.g. KONGRONG gives kongRong and
            // GONGMINGT gives gongMing.
            return getIntegerIGS().getName();
        }

        @Override
        public void toSerializeNBT(NBTTagCompound nbtTagCompound, int integer) {
            // Writes the int under the wrapped accessor's key in the given compound.
            getIntegerIGS().set(nbtTagCompound, integer);
        }

        @Override
        public int toDeserializeNBT(NBTTagCompound nbtTagCompound) {
            return getIntegerIGS().get(nbtTagCompound);
        }

        public static void doing() {
            I_MORE_DATA.addAll(Arrays.asList(values()));
        }
    }

    /**
     * Filled both by TileEntityUp.doing() and by each MoreData subclass instance as it is
     * constructed.
     */
    public static final List<IMoreData> I_MORE_DATA = new ArrayList<>();

    /**
     * Contract for one extra int value: a name plus a write/read pair on a compound, which
     * TileEntityUp keeps consistent by using the same key for both.
     */
    public interface IMoreData {

        String getName();

        void toSerializeNBT(NBTTagCompound nbtTagCompound, int integer);

        int toDeserializeNBT(NBTTagCompound nbtTagCompound);


        /**
         * 作为所有自定义新添加附加数据信息的父类。
         */
        abstract class MoreData<T> implements IMoreData {
            /**
             * Registers itself on construction, so creating a subclass instance is enough to add
             * it to I_MORE_DATA, and each new instance adds another entry.
             */
            public MoreData() {
                I_MORE_DATA.add(this);
            }
        }


    }
}

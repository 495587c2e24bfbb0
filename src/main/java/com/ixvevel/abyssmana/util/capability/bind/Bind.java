/*
 * Holds the binding state kept on one tile entity: an optional link to a controller, a running
 * flag, and an integer level for each AllNBT.IMoreData. The controller link is saved as a block
 * position and resolved lazily. deserializeNBT stores the position, and setTwoDeserialize(true)
 * arms the lookup. The next getThis, getBindControl or serializeNBT call then asks the tile entity
 * at that position for AllCapability.I_CONTROL, once a world exists. Levels start at 1 or more and
 * change through up, setData, addData and clearData.
 */
package com.ixvevel.abyssmana.util.capability.bind;

import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.data.IGS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public class Bind implements IBind {
    public final TileEntity tileEntity;
    /**
     * The constructor and deserializeNBT keep every key of AllNBT.I_MORE_DATA at 1 or more, and
     * getUp adds any missing key at 1.
     */
    private final Map<AllNBT.IMoreData, Integer> integerMap = new HashMap<>();
    public final Map<Capability, Object> map;
    public IControl iControl;
    public boolean doing = true;
    /**
     * Set only through setTwoDeserialize. While true, onDeserialize tries to turn blockPos into a
     * controller.
     */
    private boolean deserialize;
    /**
     * The controller position read from NBT stays here until it is resolved, and it is cleared
     * when the binding is set to null.
     */
    private BlockPos blockPos;

    public Bind(TileEntity tileEntity, Map<Capability, Object> objectMap) {
        this.tileEntity = tileEntity;
        this.map = objectMap;
        // Reading from an empty compound gives each IMoreData its default, and that default is
        // raised to 1 if it is lower.
        NBTTagCompound nbt = new NBTTagCompound();
        for (AllNBT.IMoreData iMoreDatum : AllNBT.I_MORE_DATA) {
            Integer level = iMoreDatum.toDeserializeNBT(nbt);
            if (level < 1) level = 1;
            integerMap.put(iMoreDatum, level);
        }
    }

    @Override
    public TileEntity getThis() {
        onDeserialize();
        return tileEntity;
    }

    @Override
    public Map<AllNBT.IMoreData, Integer> getTileEntityUpMap() {
        return integerMap;
    }

    @Override
    public Integer getUp(AllNBT.IMoreData tileEntityUp) {
        // An unknown key is stored at 1 so that later up or addData calls find an entry.
        if (!integerMap.containsKey(tileEntityUp)) {
            integerMap.put(tileEntityUp, 1);
            return 1;
        }
        return integerMap.get(tileEntityUp);
    }

    @Override
    public IControl getBindControl() {
        this.onDeserialize();
        return iControl;
    }

    @Override
    public boolean getDoing() {
        return this.doing;
    }

    @Override
    public void onDeserialize() {//反序列化
        // The world can be null right after loading. In that case the flag stays set and a later
        // call retries.
        if (deserialize) {
            World world = tileEntity.func_145831_w();
            if (world != null) {
                if (blockPos != null) {
                    TileEntity tileEntity = world.func_175625_s(blockPos);
                    if (tileEntity != null) {
                        IControl capability = tileEntity.getCapability(AllCapability.I_CONTROL, null);
                        if (capability != null) {
                            setBindControl(capability);
                        }
                    }
                }
                // The flag is cleared once a world exists, even if no tile entity or capability
                // was found, so each arming leads to one lookup at most.
                setTwoDeserialize(false);
            }
        }
    }

    @Override
    public boolean up(AllNBT.IMoreData iMoreData) {
        // Each call raises the level by one, up to 6. A level of 5 becomes 6 and returns true,
        // while a level of 6 stays put and returns false. The key must already be in the map.
        if (this.integerMap.get(iMoreData) < 6) {
            this.integerMap.put(iMoreData, this.integerMap.get(iMoreData) + 1);
            return true;
        }
        return false;
    }

    @Override
    public void setBindControl(IControl iControl) {
        this.iControl = iControl;
        // Dropping the position as well means a pending onDeserialize cannot restore the old
        // binding.
        if (iControl == null) blockPos = null;
    }

    @Override
    public void setTwoDeserialize(boolean deserialize) {
        this.deserialize = deserialize;
    }

    @Override
    public IGS<NBTBase> getNBTBase() {
        return AllNBT.iBindNBT;
    }

    @Override
    public void setData(AllNBT.IMoreData iMoreData, Integer integer) {
        integerMap.put(iMoreData, integer);
    }

    @Override
    public void addData(AllNBT.IMoreData iMoreData) {
        // Unlike up, this has no upper limit, and the key must already be present.
        integerMap.put(iMoreData, integerMap.get(iMoreData) + 1);
    }

    @Override
    public void addData(AllNBT.IMoreData iMoreData, int i) {
        integerMap.put(iMoreData, integerMap.get(iMoreData) + i);
    }

    @Override
    public void clearData(AllNBT.IMoreData iMoreData) {
        integerMap.put(iMoreData, 1);
    }

    @Override
    public NBTTagCompound serializeNBT() {

        List<BlockPos> blockPosList = new ArrayList<BlockPos>();

        // Calling getBindControl resolves any pending position before saving. A binding that never
        // resolved is written as an empty position list.
        IControl iControl = getBindControl();

        if (iControl != null) {
            TileEntity tileEntity = iControl.getThis();
            if (tileEntity != null) {
                blockPosList.add(tileEntity.func_174877_v());
            }
        }

        NBTTagCompound nbtTagCompound = new NBTTagCompound();

        AllNBT.blockPos.set(nbtTagCompound, blockPosList);
        AllNBT.tileEntityDoing.set(nbtTagCompound, doing);

        for (AllNBT.IMoreData integerIMoreData : integerMap.keySet()) {
            integerIMoreData.toSerializeNBT(nbtTagCompound, integerMap.get(integerIMoreData));
        }

        return nbtTagCompound;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {

        List<BlockPos> blockPosList = AllNBT.blockPos.get(nbt);

        // Only the first position is used, and an empty list leaves the previous blockPos in
        // place.
        if (blockPosList.size() > 0) {
            blockPos = blockPosList.get(0);
        }

        this.doing = AllNBT.tileEntityDoing.get(nbt);

        // Only keys in AllNBT.I_MORE_DATA are reloaded. Other keys added through getUp keep their
        // current values.
        for (AllNBT.IMoreData integerIMoreData : AllNBT.I_MORE_DATA) {
            int level = integerIMoreData.toDeserializeNBT(nbt);
            if (level < 1) level = 1;
            integerMap.put(integerIMoreData, level);
        }
    }

}

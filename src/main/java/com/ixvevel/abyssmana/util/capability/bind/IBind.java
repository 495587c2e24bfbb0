/*
 * Defines the bind capability: a tile entity that can link to one IControl, carries a running
 * flag, and keeps integer levels per AllNBT.IMoreData, all saved through INBT.
 */
package com.ixvevel.abyssmana.util.capability.bind;

import com.ixvevel.abyssmana.util.capability.INBT;
import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.data.AllNBT;

import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public interface IBind extends INBT, IThis<TileEntity> {

    IControl getBindControl();

    void setBindControl(IControl iControl);

    Map<AllNBT.IMoreData, Integer> getTileEntityUpMap();

    Integer getUp(AllNBT.IMoreData tileEntityUp);

    /**
     * Returns whether the level was raised. Bind stops raising it at 6.
     */
    boolean up(AllNBT.IMoreData iMoreData);

    void setData(AllNBT.IMoreData iMoreData, Integer i);

    void addData(AllNBT.IMoreData iMoreData);

    void addData(AllNBT.IMoreData iMoreData, int i);

    void clearData(AllNBT.IMoreData iMoreData);

    boolean getDoing();

}

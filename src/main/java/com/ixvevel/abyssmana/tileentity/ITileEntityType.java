package com.ixvevel.abyssmana.tileentity;

import com.ixvevel.abyssmana.util.capability.bind.IBind;

import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * 该类赋予拥有该接口的方块坏境相关联系
 */
public interface ITileEntityType {
    /**
     * 该方法用于设置绑定相关内容
     * @param event 绑定事件对象
     * @param map 用于设置该方块的所有绑定能力（请当操做后返回你创建的新map，参量为默认的map）
     * @param iBind 方块所拥有的绑定对象
     * @return 该Tileentity'方块所拥有的绑定能力内容
     */
    default Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind){
        // By default the map comes back unchanged, so the tile entity gets only Bind and the
        // default Transfer.
        return map;
    }
}

/*
 * Registers a block whose tile entity provides void. Its tick handler asks for 50 operation and 50
 * mana each cycle, and its IVoid always reports 1.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.more.IVoid;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * 虚空。
 * 每刻消耗运算与魔力，提供虚空。
 */
public class BlockVoid extends BlockBasics
{
    public BlockVoid()
    {
        super("void", VoidTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new VoidTileEntity();
    }

    public static class VoidTileEntity extends TileEntity implements ITileEntityType
    {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            map.put(AllCapability.I_TICK, (ITick) iControl ->
            {
                // The boolean results of both calls are ignored, so consumeMana runs whether or
                // not reduceOperation succeeded. getVoid below returns 1 either way.
                iControl.reduceOperation(50);
                iControl.consumeMana(new Pos(func_174877_v()), 50);
            });
            map.put(AllCapability.I_VOID, new IVoid()
            {
                @Override
                public int getVoid()
                {
                    // This is a constant 1 with no upgrade scaling; compare the consumeVoid(5)
                    // calls made per tick in BlockLumbering and BlockMining.
                    return 1;
                }

                @Override
                public IBind getThis()
                {
                    return iBind;
                }
            });
            return map;
        }
    }
}

/*
 * Registers a block whose tile entity supplies fixed, very large values for each capability it
 * attaches. getAllCapabilities fills the given map with six entries: a tick handler, a mana
 * container, and providers for attack multiple, operation, void and shield. Each tick the handler
 * adds mana and shield at the block's own position without paying any cost. The four providers
 * return constants that ignore upgrade data, and each only hands iBind back through getThis.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.mana.ManaHandleType;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.manahandle.ManaHandle;
import com.ixvevel.abyssmana.util.capability.more.IAttackMultiple;
import com.ixvevel.abyssmana.util.capability.more.IOperation;
import com.ixvevel.abyssmana.util.capability.more.IShield;
import com.ixvevel.abyssmana.util.capability.more.IVoid;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * 大主宰
 * 大主宰通过各种数据常量运行。
 */
public class BlockLord extends BlockBasics
{
    /**
     * Registers under the name "lord" with LordTileEntity as its tile entity class, and
     * func_149915_a returns a fresh LordTileEntity.
     */
    public BlockLord() {super("lord", LordTileEntity.class);}

    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new LordTileEntity();
    }

    public static class LordTileEntity extends TileEntity implements ITileEntityType
    {

        @Override
        public Map<Capability, Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability, Object> map, IBind iBind)
        {
            // There are no checks and no costs. The Pos is rebuilt from func_174877_v() on every
            // call, and 1,000,000,000 each of mana and shield are added there every time.
            map.put(AllCapability.I_TICK, (ITick) iControl ->
            {
                iControl.addMana(new Pos(func_174877_v()), 1000000000);
                iControl.addShield(new Pos(func_174877_v()), 1000000000);
            });
            // Uses the same CONTAINER type and trailing 0 as BlockQuiet, but puts
            // Integer.MAX_VALUE in the two slots where BlockQuiet passes 6,000,000 and 500.
            map.put(AllCapability.I_MANA_HANDLE, new ManaHandle(iBind, ManaHandleType.CONTAINER, Integer.MAX_VALUE, Integer.MAX_VALUE, 0));
            map.put(AllCapability.I_ATTACK_MULTIPLE, new IAttackMultiple()
            {
                @Override
                public double getAttackMultiple()
                {
                    // 10_0000_0000 is 1,000,000,000 written with underscore grouping. The
                    // operation, void and shield providers below return the same literal as an
                    // int; here it is widened to double.
                    return 10_0000_0000;
                }

                @Override
                public IBind getThis()
                {
                    return iBind;
                }
            });
            map.put(AllCapability.I_OPERATION, new IOperation()
            {

                @Override
                public int getOperation()
                {
                    return 10_0000_0000;
                }

                @Override
                public IBind getThis()
                {
                    return iBind;
                }
            });
            map.put(AllCapability.I_VOID, new IVoid()
            {

                @Override
                public int getVoid()
                {
                    return 10_0000_0000;
                }

                @Override
                public IBind getThis()
                {
                    return iBind;
                }
            });
            map.put(AllCapability.I_SHIELD, new IShield()
            {
                @Override
                public int getShield()
                {
                    return 10_0000_0000;
                }

                @Override
                public int getShieldBuffer()
                {
                    return 10_0000_0000;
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

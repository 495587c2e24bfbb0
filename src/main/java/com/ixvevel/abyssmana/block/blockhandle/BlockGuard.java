/*
 * Turret block: on each tick its tile entity either advances a TIME counter stored in the bind by
 * the JUZHENG level, or fires. Once TIME passes 200, it fires an AttackLight at one random living
 * entity within 45 blocks on each axis. A shot costs 500 mana and resets TIME. If no entity is
 * found or the mana payment fails, TIME stays above 200 and the search repeats on every later tick
 * without the counter growing.
 */
package com.ixvevel.abyssmana.block.blockhandle;

import com.ixvevel.abyssmana.block.BlockBasics;
import com.ixvevel.abyssmana.specialentity.AttackLight;
import com.ixvevel.abyssmana.tileentity.ITileEntityType;
import com.ixvevel.abyssmana.util.capability.AllCapability;
import com.ixvevel.abyssmana.util.capability.bind.IBind;
import com.ixvevel.abyssmana.util.capability.tick.ITick;
import com.ixvevel.abyssmana.util.data.AllNBT;
import com.ixvevel.abyssmana.util.pos.Pos;

import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class BlockGuard extends BlockBasics {
    public BlockGuard() {
        super("guard", GuardTileEntity.class);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new GuardTileEntity();
    }

    public static class GuardTileEntity extends TileEntity implements ITileEntityType{
        public Random rand = new Random();

        @Override
        public Map<Capability,Object> getAllCapabilities(AttachCapabilitiesEvent<TileEntity> event, Map<Capability,Object> map, IBind iBind) {
            map.put(AllCapability.I_TICK, (ITick) (iControl) -> {
                // The test is strictly greater than 200: starting from 0 at level 2, TIME reaches
                // 202 after 101 ticks and the 102nd tick fires.
                if(iBind.getUp(AllNBT.TileEntityUp.TIME) > 200){
                    double dAmbit = 45;
                    // The box is centred on the block's integer corner coordinates, not its
                    // centre, and spans 90 blocks on each axis.
                    AxisAlignedBB bb = new AxisAlignedBB(GuardTileEntity.this.func_174877_v().func_177958_n() - dAmbit,GuardTileEntity.this.func_174877_v().func_177956_o() - dAmbit,GuardTileEntity.this.func_174877_v().func_177952_p() - dAmbit,GuardTileEntity.this.func_174877_v().func_177958_n() + dAmbit,GuardTileEntity.this.func_174877_v().func_177956_o() + dAmbit,GuardTileEntity.this.func_174877_v().func_177952_p() + dAmbit);
                    List<Entity> list = GuardTileEntity.this.field_145850_b.func_175674_a(iControl.getEntityPlayer(), bb, input -> input instanceof EntityLivingBase);
                    // Because && short-circuits, mana is spent only when at least one candidate
                    // exists.
                    if (!list.isEmpty() && iControl.consumeMana(new Pos(this),500)){
                        // rand.nextInt(size) picks each entry with equal chance; size is at least
                        // 1 here because the list was checked above.
                        Entity entity = list.get(rand.nextInt(list.size()));
                        Pos start_pos = new Pos(this);
                        Pos end_pos = new Pos(entity);
                        // The int cast applies before the multiply: a distance of 10.7 becomes 10,
                        // then 40.
                        int dis = (int)start_pos.getDistance(end_pos) * 4;//根据距离设置他的速度
                        Pos direction = Pos.getMovePos(start_pos,end_pos,dis);
                        // Damage is 6 times the control's attack multiple, so a multiple of 1.5
                        // gives 9.0f. The control's player is passed to AttackLight as its last
                        // argument.
                        new AttackLight(field_145850_b,new Pos(this),(float) (6 * iControl.getAttackMultiple()),dis,direction,iControl.getEntityPlayer()).setCollision(false);
                        //设置时间
                        iBind.clearData(AllNBT.TileEntityUp.TIME);
                    }
                }else {
                    // Below the threshold the tick only adds the current JUZHENG level to TIME, so
                    // higher levels shorten the wait between shots.
                    iBind.addData(AllNBT.TileEntityUp.TIME,iBind.getUp(AllNBT.TileEntityUp.JUZHENG));
                }
            });
            return map;
        }
    }
}

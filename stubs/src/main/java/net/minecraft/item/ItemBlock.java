// Stand-in for the host (Minecraft 1.12.2 / Forge): the item of a block; using it on a block places the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public Block func_179223_d() {
        return field_150939_a;
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    /** The block's tab is the item's tab. */
    @Override
    public CreativeTabs func_77640_w() {
        return field_150939_a.func_149708_J();
    }

    /** Places the block against the clicked face (or into a replaceable clicked block). */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || pos.func_177956_o() < 0 || pos.func_177956_o() >= 256
                || !world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) return EnumActionResult.FAIL;
        // Always the default state, unlike the game, which asks the block for a placement state
        // from facing, hit point and metadata, and first checks edit rights and entity collisions.
        IBlockState state = field_150939_a.func_176223_P();
        if (placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state)) {
            stack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
        if (!world.func_180501_a(pos, newState, 11)) return false;
        IBlockState state = world.func_180495_p(pos);
        // Unlike the game, block-entity data carried in the stack's NBT is not applied to the
        // placed block.
        if (state.func_177230_c() == field_150939_a) field_150939_a.func_180633_a(world, pos, state, player, stack);
        return true;
    }
}

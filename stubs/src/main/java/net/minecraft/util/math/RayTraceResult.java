// Stand-in for the host (Minecraft 1.12.2 / Forge): the hit of a ray trace.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public final Type field_72313_a;
    public final Vec3d field_72307_f;
    public final EnumFacing field_178784_b;
    private final BlockPos blockPos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    /** getBlockPos. */
    public BlockPos func_178782_a() {
        return blockPos;
    }
}

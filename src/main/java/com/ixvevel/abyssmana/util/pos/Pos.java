package com.ixvevel.abyssmana.util.pos;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * A mutable point or vector of three doubles. move, addY and setPos change this instance and return
 * it; getMovePos and getRandomPos make new ones.
 */
public class Pos {
    private static final Random RAND = new Random();

    public double x;
    public double y;
    public double z;

    public Pos() {
    }

    public Pos(double x, double y, double z) {
        setPos(x, y, z);
    }

    /**
     * The block's corner coordinates.
     */
    public Pos(BlockPos blockPos) {
        this(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p());
    }

    /**
     * The entity's position (its feet).
     */
    public Pos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public Pos(TileEntity tileEntity) {
        this(tileEntity.func_174877_v());
    }

    /**
     * A copy, so changing it leaves pos untouched.
     */
    public Pos(Pos pos) {
        this(pos.x, pos.y, pos.z);
    }

    /**
     * Reads the three doubles writePos wrote.
     */
    public Pos(ByteBuf buf) {
        this(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Pos setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /**
     * Adds pos to this one.
     */
    public Pos move(Pos pos) {
        return setPos(x + pos.x, y + pos.y, z + pos.z);
    }

    public Pos addY(double y) {
        this.y += y;
        return this;
    }

    public float getDistance(Pos pos) {
        return getDistance(pos.x, pos.y, pos.z);
    }

    public float getDistance(Entity entity) {
        return getDistance(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    private float getDistance(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * The box reaching d each way from this point, 2 * d across.
     */
    public AxisAlignedBB toAxisAlignedBB(double d) {
        return new AxisAlignedBB(x - d, y - d, z - d, x + d, y + d, z + d);
    }

    public void writePos(ByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    /**
     * The step that takes start to end in n moves: (end - start) / n.
     */
    public static Pos getMovePos(Pos start, Pos end, int n) {
        return new Pos((end.x - start.x) / n, (end.y - start.y) / n, (end.z - start.z) / n);
    }

    /**
     * A random offset of up to 1 each way on every axis.
     */
    public static Pos getRandomPos() {
        return getRandomPos(1, 1, 1);
    }

    /**
     * A random offset from -x to x, -y to y and -z to z.
     */
    public static Pos getRandomPos(double x, double y, double z) {
        return new Pos((RAND.nextDouble() * 2 - 1) * x, (RAND.nextDouble() * 2 - 1) * y, (RAND.nextDouble() * 2 - 1) * z);
    }
}

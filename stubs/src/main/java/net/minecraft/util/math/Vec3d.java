// Stand-in for the host (Minecraft 1.12.2 / Forge): an immutable 3D vector.
package net.minecraft.util.math;

/**
 * Compares with ==, so a vector with a NaN part never equals itself; the game's Vec3d compares
 * with Double.compare, which treats them as equal.
 */
public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x == -0.0D ? 0.0D : x;
        field_72448_b = y == -0.0D ? 0.0D : y;
        field_72449_c = z == -0.0D ? 0.0D : z;
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3d func_178787_e(Vec3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vec3d func_178788_d(Vec3d v) {
        return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
    }

    public Vec3d func_186678_a(double f) {
        return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return v.field_72450_a == field_72450_a && v.field_72448_b == field_72448_b && v.field_72449_c == field_72449_c;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(field_72450_a).hashCode() * 961 + Double.valueOf(field_72448_b).hashCode() * 31 + Double.valueOf(field_72449_c).hashCode();
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}

package net.minecraft;

/**
 * Stand-in for Minecraft's BlockPos: a block's x, y and z.
 */
public final class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10079(direction, 1);
    }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(x + direction.offsetX * distance, y + direction.offsetY * distance, z + direction.offsetZ * distance);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}

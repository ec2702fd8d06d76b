package net.minecraft;

/**
 * Stand-in for Minecraft's Blocks: the two game blocks that the mod and the stand-in world use.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10091 = register("redstone_wire", new class_2457(class_4970.class_2251.method_9637()));

    private class_2246() {
    }

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_39197(class_7923.field_41175, class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", path)), block);
    }
}

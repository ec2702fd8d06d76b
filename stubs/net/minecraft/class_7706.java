package net.minecraft;

/**
 * Stand-in for Minecraft's ItemGroups: the key of the Redstone creative tab.
 */
public final class class_7706 {
    public static final class_5321<class_1761> field_40198 = new class_5321<>(class_2960.method_60655("minecraft", "redstone_blocks"));

    private class_7706() {
    }
}

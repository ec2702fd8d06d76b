package net.minecraft;

/**
 * Stand-in for Minecraft's MapColor: the colour a block shows on maps.
 */
public final class class_3620 {
    public static final class_3620 field_16002 = new class_3620();
}

package net.minecraft;

/**
 * Stand-in for Minecraft's ItemGroup, a creative tab: the mod only names one by its key, and Fabric
 * API's ItemGroupEvents fills it.
 */
public final class class_1761 {
}

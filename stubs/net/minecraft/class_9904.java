package net.minecraft;

/**
 * Stand-in for Minecraft's WireOrientation, which the mod only passes on.
 */
public final class class_9904 {
}

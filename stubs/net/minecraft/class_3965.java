package net.minecraft;

/**
 * Stand-in for Minecraft's BlockHitResult, which the mod receives on a right-click and never reads.
 */
public final class class_3965 {
}

package net.minecraft;

/**
 * Stand-in for Minecraft's ShapeContext, which the mod only passes on.
 */
public interface class_3726 {
}

package net.minecraft;

/**
 * Stand-in for Minecraft's ServerWorld: the world of the game's server, not a client's.
 */
public class class_3218 extends class_1937 {
}

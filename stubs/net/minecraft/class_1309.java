package net.minecraft;

/**
 * Stand-in for Minecraft's LivingEntity: here, only the player.
 */
public class class_1309 {
}

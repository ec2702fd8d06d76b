package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerAbilities: field_7476 (allowModifyWorld) is true in survival and
 * creative, false in adventure and spectator.
 */
public class class_1656 {
    public boolean field_7476 = true;
}

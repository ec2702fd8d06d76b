package net.minecraft;

/**
 * Stand-in for Minecraft's FacingBlock: a block facing any of the six directions.
 */
public abstract class class_2318 extends class_2248 {
    public static final class_2754<class_2350> field_10927 = class_2741.field_12525;

    protected class_2318(class_4970.class_2251 settings) {
        super(settings);
    }
}

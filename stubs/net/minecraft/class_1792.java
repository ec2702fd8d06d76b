package net.minecraft;

/**
 * Stand-in for Minecraft's Item.
 */
public class class_1792 {
    public class_1792(class_1792.class_1793 settings) {
    }

    /** Item settings; the registry key changes nothing in the stand-in. */
    public static class class_1793 {
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }
    }
}

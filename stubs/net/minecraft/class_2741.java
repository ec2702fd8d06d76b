package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's Properties: the shared block state properties.
 */
public final class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2754<class_2350> field_12481 = new class_2754<>("facing",
            List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039));
    public static final class_2754<class_2350> field_12525 = new class_2754<>("facing", List.of(class_2350.values()));
    public static final class_2758 field_12511 = new class_2758("power", 0, 15);

    private class_2741() {
    }
}

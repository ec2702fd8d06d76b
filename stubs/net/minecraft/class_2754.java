package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's EnumProperty, here over directions.
 */
public final class class_2754<T> extends class_2769<T> {
    class_2754(String name, List<T> values) {
        super(name, values);
    }
}

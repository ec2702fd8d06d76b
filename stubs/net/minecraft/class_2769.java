package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's Property: a named block state property and its values, in order.
 */
public class class_2769<T> {
    /**
     * Unlike Minecraft, which compares properties by name and type, equality here is identity.
     */
    private final String name;
    final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String toString() {
        return name;
    }
}

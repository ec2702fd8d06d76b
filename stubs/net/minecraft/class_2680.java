package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for Minecraft's BlockState: a block with one value for each of its properties. Each
 * state is made once by its block's StateManager, so states compare with ==.
 */
public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values;
    private final class_2689 stateManager;

    class_2680(class_2248 block, Map<class_2769<?>, Object> values, class_2689 stateManager) {
        this.block = block;
        this.values = values;
        this.stateManager = stateManager;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) {
        // A property the block lacks gives null here; Minecraft throws IllegalArgumentException.
        return (T) values.get(property);
    }

    public <T> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        class_2680 state = stateManager.states.get(changed);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        }
        return state;
    }

    public <T> class_2680 method_28493(class_2769<T> property) {
        List<T> options = property.values;
        return method_11657(property, options.get((options.indexOf(method_11654(property)) + 1) % options.size()));
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public int method_26213() {
        return block.settings.luminance.applyAsInt(this);
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return block.settings.solidBlock.test(this, world, pos);
    }

    /** The block's registry id, then its property values, as in "minecraft:redstone_wire[power=15]". */
    @Override
    public String toString() {
        // Minecraft writes the block as Block{id}; this stub writes the bare id.
        String id = String.valueOf(class_7923.field_41175.method_10221(block));
        return values.isEmpty() ? id : id + values.entrySet().stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
    }
}

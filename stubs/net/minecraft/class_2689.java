package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's StateManager: one state for each combination of a block's property
 * values, made once, so that the same block and values always give the same state.
 */
public final class class_2689 {
    final Map<Map<class_2769<?>, Object>, class_2680> states = new LinkedHashMap<>();

    class_2689(class_2248 block, List<class_2769<?>> properties) {
        List<Map<class_2769<?>, Object>> combinations = List.of(Map.of());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Object>> extended = new ArrayList<>();
            for (Map<class_2769<?>, Object> combination : combinations) {
                for (Object value : property.values) {
                    Map<class_2769<?>, Object> values = new LinkedHashMap<>(combination);
                    values.put(property, value);
                    extended.add(values);
                }
            }
            combinations = extended;
        }
        for (Map<class_2769<?>, Object> values : combinations) {
            states.put(values, new class_2680(block, values, this));
        }
    }

    /** The state whose properties all hold their first value. */
    public class_2680 method_11664() {
        return states.values().iterator().next();
    }

    /** Collects the properties that a block's method_9515 adds. */
    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // Unlike Minecraft, which throws when a property name is added twice, this stub keeps
            // both.
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}

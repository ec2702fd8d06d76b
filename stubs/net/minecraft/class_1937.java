package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's World: the blocks at their positions, block updates and redstone power.
 * A world that is not a class_3218 is a client's.
 */
public class class_1937 implements class_1922 {
    /** The order in which the game updates the six neighbours of a position. */
    private static final List<class_2350> UPDATE_ORDER = List.of(class_2350.field_11039, class_2350.field_11034,
            class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035);

    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public boolean method_8608() {
        return !(this instanceof class_3218);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** Stores the state; flag 1 updates the six neighbours. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 oldState = method_8320(pos);
        if (oldState == state) {
            return false;
        }
        blocks.put(pos, state);
        if (!oldState.method_27852(state.method_26204()) && !method_8608()) {
            oldState.method_26204().method_66388(oldState, (class_3218) this, pos, false);
        }
        if ((flags & 1) != 0) {
            method_8452(pos, state.method_26204(), null);
        }
        return true;
    }

    public void method_8452(class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation) {
        // Each update runs at once, so updates nest; the game queues updates made during another
        // and runs them after it.
        for (class_2350 direction : UPDATE_ORDER) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            neighbor.method_26204().method_9612(neighbor, this, neighborPos, sourceBlock, wireOrientation, false);
        }
    }

    /**
     * The weak power that the block at pos gives toward direction, which points from the asking
     * block to pos; a solid block also passes on the strong power that it receives.
     */
    public int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        int power = state.method_26204().method_9524(state, this, pos, direction);
        if (state.method_26212(this, pos)) {
            for (class_2350 side : class_2350.values()) {
                class_2338 neighborPos = pos.method_10093(side);
                class_2680 neighbor = method_8320(neighborPos);
                power = Math.max(power, neighbor.method_26204().method_9603(neighbor, this, neighborPos, side));
            }
        }
        return power;
    }
}

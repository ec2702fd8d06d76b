package goliath.regius_redstone;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2457;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jspecify.annotations.Nullable;

/**
 * A horizontal-facing redstone component that turns power arriving from its facing side into
 * full-strength output toward one side neighbour, chosen by LEFT.
 */
public class RedstoneCorner extends class_2383 {
    public static final MapCodec<RedstoneCorner> CODEC = method_54094(RedstoneCorner::new);
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2746 LEFT = class_2746.method_11825("left");
    // ThreadLocal to track update state per thread to prevent infinite recursion
    private static final ThreadLocal<java.util.Set<class_2338>> UPDATING = ThreadLocal.withInitial(java.util.HashSet::new);

    @Override
    public MapCodec<? extends RedstoneCorner> method_53969() {
        return CODEC;
    }

    public RedstoneCorner(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(POWERED, false)
                .method_11657(LEFT, false));
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Neighbours are only notified on the logical server, and the state passed in still
        // carries the placement facing.
        if (!world.method_8608()) {
            this.updateNeighbors(world, pos, state, null);
        }
        super.method_9567(world, pos, state, placer, itemStack);
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        class_2680 newState = world.method_8320(pos);
        // Skipped when the block at pos still holds the same state object, so a removal that left
        // the state unchanged sends no notifications.
        if (state != newState && !world.method_8608()) {
            this.updateNeighbors(world, pos, state, null);
        }
        super.method_66388(state, world, pos, moved);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, POWERED, LEFT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is set opposite the placement direction, so the input side is the side nearer the
        // player's view of the block.
        return this.method_9564()
                .method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @org.jetbrains.annotations.Nullable class_9904 wireOrientation, boolean notify) {
        // Call super first
        super.method_9612(state, world, pos, sourceBlock, wireOrientation, notify);

        // Client worlds never change POWERED; only the server decides.
        if (world.method_8608()) return;

        // Prevent recursive updates on the same position within the same thread
        java.util.Set<class_2338> updating = UPDATING.get();
        if (updating.contains(pos)) {
            return;
        }

        // The position is added before any world change so that the setBlockState and neighbour
        // updates below can call back here without looping.
        updating.add(pos);

        try {
            boolean currentPowered = state.method_11654(POWERED);
            boolean shouldBePowered = this.hasInputPower(world, pos, state);

            if (currentPowered != shouldBePowered) {
                // Flag 3 sends block updates and syncs clients, so neighbours see the new POWERED
                // value.
                world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 3);
                // Manually schedule neighbor updates for connected blocks
                this.updateNeighbors(world, pos, state, wireOrientation);
            }
        } finally {
            // Removed in finally so an exception cannot leave the position blocked for later
            // updates on this thread.
            updating.remove(pos);
        }
    }

    /**
     * True when the block on the facing side emits any power toward this block or is redstone wire
     * with power above zero. The other three sides are never read, so power from them has no
     * effect.
     */
    private boolean hasInputPower(class_1937 world, class_2338 pos, class_2680 state) {
        // The corner receives input from the side its facing direction points to
        class_2350 facing = state.method_11654(field_11177);

        // Check for redstone power from that side only
        class_2338 backPos = pos.method_10093(facing);

        // Check power emitted by the input block
        int weakPower = world.method_49808(backPos, facing);
        // Any strength 1 to 15 counts; the output is always 15, so signal strength is not kept.
        if (weakPower > 0) {
            return true;
        }

        // Check for redstone wire at the input position
        class_2680 backState = world.method_8320(backPos);
        // The wire's own power level is read too, covering wire whose emitted power reported zero
        // toward this block.
        if (backState.method_27852(class_2246.field_10091)) {
            return backState.method_11654(class_2457.field_11432) > 0;
        }

        // No power detected
        return false;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only allow toggling if the player may modify the world
        if (!player.method_31549().field_7476) {
            return class_1269.field_5811;
        }

        // Toggle the LEFT property
        world.method_8652(pos, state.method_28493(LEFT), 3);

        // Update neighbors so they know about the change
        this.updateNeighbors(world, pos, state, null);

        return class_1269.field_5812;
    }

    /**
     * Notifies only the two blocks beside the corner, left and right of the facing axis, by
     * offsetting one step each way along the clockwise direction. The input side and the block
     * behind are not notified.
     */
    private void updateNeighbors(class_1937 world, class_2338 pos, class_2680 state, @org.jetbrains.annotations.Nullable class_9904 wireOrientation) {
        class_2350 facing = state.method_11654(field_11177);

        // Only update the two side neighbors
        // Counterclockwise side of the facing direction
        world.method_8452(pos.method_10079(facing.method_10170(), -1), this, wireOrientation);
        // Clockwise side of the facing direction
        world.method_8452(pos.method_10079(facing.method_10170(), 1), this, wireOrientation);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        // Marks the block as a power source so wire and other components ask it for power.
        return true;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // An unpowered corner outputs 0 on every side, whatever LEFT is set to.
        if (!state.method_11654(POWERED)) {
            return 0;
        }

        // Determine which side should output power
        if (!state.method_11654(LEFT)) {
            // Default: output only toward the clockwise side of the facing direction
            return state.method_11654(field_11177).method_10170() == direction ? 15 : 0;
        } else {
            // LEFT mode: output only toward the counterclockwise side of the facing direction
            return state.method_11654(field_11177).method_10160() == direction ? 15 : 0;
        }
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(POWERED)) {
            return 0;
        }

        // Determine which side should output power
        if (!state.method_11654(LEFT)) {
            // Default: output only toward the clockwise side of the facing direction
            return state.method_11654(field_11177).method_10170() == direction ? 15 : 0;
        } else {
            // LEFT mode: output only toward the counterclockwise side of the facing direction
            return state.method_11654(field_11177).method_10160() == direction ? 15 : 0;
        }
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A flat slab two pixels high across the whole block, like a repeater.
        return method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);
    }
}

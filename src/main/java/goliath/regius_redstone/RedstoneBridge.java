/*
 * Carries two independent on/off signals through one block: POWERED_FRONT copies the neighbor in
 * the facing direction, and POWERED_SIDE copies the neighbor in the method_10170 direction of the
 * facing. method_9612 checks the front first and the side second, writing and notifying after each
 * change. updateNeighbors always notifies both positions opposite those two inputs. The output
 * methods give 15 toward the facing for the front signal and toward the method_10170 direction for
 * the side signal. A per-thread position set, shared by every instance, keeps method_9612 from
 * running twice at once for one position.
 */
package goliath.regius_redstone;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1309;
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
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jspecify.annotations.Nullable;

/**
 * A block that passes redstone power through without any modification.
 * Carries two independent signals: one along the facing axis and one
 * along the side axis.
 */
public class RedstoneBridge extends class_2383 {
    public static final MapCodec<RedstoneBridge> CODEC = method_54094(RedstoneBridge::new);
    /**
     * Holds the signal read from, and reported toward, the facing direction.
     */
    public static final class_2746 POWERED_FRONT = class_2746.method_11825("powered_front");
    /**
     * Holds the signal read from, and reported toward, the method_10170 direction of the facing.
     */
    public static final class_2746 POWERED_SIDE = class_2746.method_11825("powered_side");
    
    /** ThreadLocal set to prevent recursive updates */
    private static final ThreadLocal<Set<class_2338>> UPDATING = ThreadLocal.withInitial(HashSet::new);

    @Override
    public MapCodec<? extends RedstoneBridge> method_53969() {
        return CODEC;
    }

    public RedstoneBridge(class_4970.class_2251 settings) {
        super(settings);
        // A new bridge faces field_11043 with both signals off.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(POWERED_FRONT, false)
                .method_11657(POWERED_SIDE, false));
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        if (!world.method_8608()) {
            updateNeighbors(world, pos, state, null);
        }
        super.method_9567(world, pos, state, placer, itemStack);
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        class_2680 newState = world.method_8320(pos);
        if (state != newState && !world.method_8608()) {
            updateNeighbors(world, pos, state, null);
        }
        super.method_66388(state, world, pos, moved);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, POWERED_FRONT, POWERED_SIDE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Only the facing is set, from ctx.method_8042() passed through method_10153; both signals
        // start false.
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @org.jetbrains.annotations.Nullable class_9904 wireOrientation, boolean notify) {
        // The super call runs on every update, before the method_8608 and re-entry checks.
        super.method_9612(state, world, pos, sourceBlock, wireOrientation, notify);
        
        if (world.method_8608()) {
            return;
        }
        
        // Prevent recursive updates
        Set<class_2338> updating = UPDATING.get();
        // A nested call for the same pos while this one is still running returns here, so the two
        // writes below cannot trigger a second evaluation of this bridge.
        if (updating.contains(pos)) {
            return;
        }
        updating.add(pos);
        
        try {
            // Update front power state
            boolean isPoweredFront = state.method_11654(POWERED_FRONT);
            // The front input is evaluated against the state argument, before any write in this
            // call.
            boolean shouldBePoweredFront = hasInputPowerFront(world, pos, state);

            if (isPoweredFront != shouldBePoweredFront) {
                // The local state is replaced so the side step writes on top of the new front
                // value; writing from the old state would put the previous POWERED_FRONT back.
                state = state.method_11657(POWERED_FRONT, shouldBePoweredFront);
                world.method_8652(pos, state, 3);
                updateNeighbors(world, pos, state, wireOrientation);
            }
            
            // Update side power state
            boolean isPoweredSide = state.method_11654(POWERED_SIDE);
            // The side input uses the facing from the possibly updated state; only POWERED_FRONT
            // has changed, so the direction is the same.
            boolean shouldBePoweredSide = hasInputPowerSide(world, pos, state);

            if (isPoweredSide != shouldBePoweredSide) {
                // Example: both inputs turn on in one update; the first write sets front true, the
                // second writes front true and side true, giving two world writes and two rounds
                // of notifications.
                world.method_8652(pos, state.method_11657(POWERED_SIDE, shouldBePoweredSide), 3);
                // The state passed in holds the new front value but not yet the new side value; it
                // only supplies the facing, so both notified positions are the same.
                updateNeighbors(world, pos, state, wireOrientation);
            }
        } finally {
            // The position leaves the set even if evaluation throws, so later updates at pos are
            // not skipped.
            updating.remove(pos);
        }
            
    }

    /**
     * Check if there's power input on the facing side.
     */
    private boolean hasInputPowerFront(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        class_2338 inputPos = pos.method_10093(facing);
        
        // Get power from direct neighbor
        int power = world.method_49808(inputPos, facing);
        // Any positive method_49808 reading from the front neighbor counts as on.
        if (power > 0) return true;
        
        // Also check the power level of redstone wire directly
        class_2680 inputState = world.method_8320(inputPos);
        if (inputState.method_27852(class_2246.field_10091)) {
            // Reached only after a zero reading, so a field_10091 neighbor is judged by its own
            // field_11432 level.
            return inputState.method_11654(class_2457.field_11432) > 0;
        }
        
        return false;
    }
    
    /**
     * Check if there's power input from the side (rotated 90 degrees from facing).
     */
    private boolean hasInputPowerSide(class_1937 world, class_2338 pos, class_2680 state) {
        // The side input is the neighbor one step in the method_10170 direction of the facing.
        class_2350 subFacing = state.method_11654(field_11177).method_10170();
        class_2338 inputPos = pos.method_10093(subFacing);
        
        // Get power from direct neighbor
        int power = world.method_49808(inputPos, subFacing);
        if (power > 0) return true;
        
        // Also check the power level of redstone wire directly
        class_2680 inputState = world.method_8320(inputPos);
        if (inputState.method_27852(class_2246.field_10091)) {
            // As on the front, a wire counts only through its stored field_11432 level once the
            // reading was zero.
            return inputState.method_11654(class_2457.field_11432) > 0;
        }
        
        return false;
    }

    private void updateNeighbors(class_1937 world, class_2338 pos, class_2680 state, @org.jetbrains.annotations.Nullable class_9904 wireOrientation) {
        class_2350 direction = state.method_11654(field_11177);
        // Two positions are notified: one step against the facing and one step against its
        // method_10170 direction, each being the side opposite one of the inputs.
        class_2350 subDirection = state.method_11654(field_11177).method_10170();
        world.method_8452(pos.method_10079(direction, -1), this, wireOrientation);
        world.method_8452(pos.method_10079(subDirection, -1), this, wireOrientation);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Only output on the facing direction (front) or the rotated direction (side)
        if (state.method_11654(field_11177) == direction) {
            // The facing is checked first; example: facing field_11043 with POWERED_FRONT true
            // queried with field_11043 gives 15, whatever POWERED_SIDE holds.
            return state.method_11654(POWERED_FRONT) ? 15 : 0;
        } else if (state.method_11654(field_11177).method_10170() == direction) {
            // The method_10170 direction reports only the side signal.
            return state.method_11654(POWERED_SIDE) ? 15 : 0;
        }
        // Every other direction gives 0.
        return 0;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Only output on the facing direction (front) or the rotated direction (side)
        if (state.method_11654(field_11177) == direction) {
            // Mirrors method_9603 branch for branch: front signal toward the facing, side signal
            // toward its method_10170 direction.
            return state.method_11654(POWERED_FRONT) ? 15 : 0;
        } else if (state.method_11654(field_11177).method_10170() == direction) {
            return state.method_11654(POWERED_SIDE) ? 15 : 0;
        }
        return 0;
    }
    
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The same box is returned for every state and context.
        return class_2248.method_9541(0, 0, 0, 16, 2, 16);
    }
}

/*
 * Implements an inverter block whose POWERED property is true when the neighbor at its facing side
 * gives no power and false when it does, applied during the neighbor update itself with nothing
 * scheduled. method_9612 computes the wanted value through hasNoInputPower, writes it only when it
 * differs from the stored one, and notifies the single position behind the gate through
 * updateNeighbors. Placement and removal notify that same position. A per-thread position set,
 * shared by every instance, keeps method_9612 from running twice at once for one position.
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
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jspecify.annotations.Nullable;

/**
 * Instant NOT gate block - outputs opposite of input, only when nothing is powering it.
 * Works just like a faster NOT gate.
 */
public class InstantNotGateBlock extends class_2383 {
    public static final MapCodec<InstantNotGateBlock> CODEC = method_54094(InstantNotGateBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;
    
    /** ThreadLocal set to prevent recursive updates */
    private static final ThreadLocal<Set<class_2338>> UPDATING = ThreadLocal.withInitial(HashSet::new);

    @Override
    public MapCodec<? extends InstantNotGateBlock> method_53969() {
        return CODEC;
    }

    public InstantNotGateBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default output is on, the value this gate wants while its input reads as unpowered.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(POWERED, true));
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
        builder.method_11667(field_11177, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Only the facing comes from ctx.method_8042() passed through method_10153, so the gate is
        // placed with POWERED true until its first neighbor update corrects it.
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
        // A nested call for the same pos while this one is still running returns here, so a write
        // or notification that comes back to this gate cannot re-evaluate it.
        if (updating.contains(pos)) {
            return;
        }
        updating.add(pos);
        
        try {
            // The stored value is the one from the state argument, not re-read from the world.
            boolean isPowered = state.method_11654(POWERED);
            // Instant mode: output is ON when input is OFF
            boolean shouldBePowered = hasNoInputPower(world, pos, state);
            
            // Nothing is written or notified when the stored output already matches.
            if (isPowered != shouldBePowered) {
                world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 3);
                // The notification uses the state from before the write; the facing is unchanged,
                // so the same neighbor is reached.
                updateNeighbors(world, pos, state, wireOrientation);
            }
        } finally {
            // The position leaves the set even if evaluation throws, so later updates at pos are
            // not skipped.
            updating.remove(pos);
        }
    }

    /**
     * Check the input on the facing side of the block.
     * Instant NOT gate is ON when input is OFF (no power).
     */
    private boolean hasNoInputPower(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        class_2338 inputPos = pos.method_10093(facing);
        
        // Get power from direct neighbor
        int power = world.method_49808(inputPos, facing);
        // A zero method_49808 reading returns true at once, so the wire check below runs only when
        // that reading was positive.
        if (power == 0) return true;
        
        // Also check the power level of redstone wire directly
        class_2680 inputState = world.method_8320(inputPos);
        // Example: a reading of 5 from a field_10091 neighbor whose field_11432 is 0 still returns
        // true, since the wire's own level decides.
        if (inputState.method_27852(class_2246.field_10091)) {
            // Return true when the wire is NOT powered
            return inputState.method_11654(class_2457.field_11432) == 0;
        }
        
        // A positive reading from any block other than field_10091 counts as input, so the output
        // turns off.
        return false;
    }

    private void updateNeighbors(class_1937 world, class_2338 pos, class_2680 state, @org.jetbrains.annotations.Nullable class_9904 wireOrientation) {
        class_2350 direction = state.method_11654(field_11177);
        // Only the position one step against the facing is notified.
        world.method_8452(pos.method_10079(direction, -1), this, wireOrientation);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        // Returns true for every state.
        return true;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(POWERED)) {
            return 0;
        }
        // Powered, the gate gives 15 only for the direction equal to its facing and 0 for the
        // other five.
        return state.method_11654(field_11177) == direction ? 15 : 0;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(POWERED)) {
            return 0;
        }
        // Returns exactly what method_9603 returns for the same arguments.
        return state.method_11654(field_11177) == direction ? 15 : 0;
    }
    
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Thin shape, 2 pixels high
        return class_2248.method_9541(0, 0, 0, 16, 2, 16);
    }
}

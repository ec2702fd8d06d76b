/*
 * Implements a repeater-like block whose POWERED property copies whether the neighbor at its
 * field_10927 side is powered, applied during the neighbor update with no delay. method_9612 asks
 * hasInputPower for the wanted value, writes it only on a change, and notifies the single position
 * behind the block through updateNeighbors. Placement and removal notify that position too. A
 * per-thread position set, shared by every instance, keeps method_9612 from running twice at once
 * for one position.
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
import net.minecraft.class_2318;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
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
 * Instant Repeater block - outputs signal only when powered, no delay.
 * Works like an instant delay repeater.
 */
public class InstantRepeaterBlock extends class_2318 {
    public static final MapCodec<InstantRepeaterBlock> CODEC = method_54094(InstantRepeaterBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;
    
    /** ThreadLocal set to prevent recursive updates */
    private static final ThreadLocal<Set<class_2338>> UPDATING = ThreadLocal.withInitial(HashSet::new);

    @Override
    public MapCodec<? extends InstantRepeaterBlock> method_53969() {
        return CODEC;
    }

    public InstantRepeaterBlock(class_4970.class_2251 settings) {
        super(settings);
        // A new block faces field_11043 with its output off.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_10927, class_2350.field_11043)
                .method_11657(POWERED, false));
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
        // Unlike the other blocks here, the direction property is field_10927, and every method of
        // this class reads that one.
        builder.method_11667(field_10927, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing comes from ctx.method_7715() passed through method_10153, with POWERED left
        // false.
        return this.method_9564().method_11657(field_10927, ctx.method_7715().method_10153());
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
        // A nested call for the same pos while this one is still running returns here, which stops
        // a loop when the write or notification leads back to this block.
        if (updating.contains(pos)) {
            return;
        }
        updating.add(pos);
        
        try {
            boolean isPowered = state.method_11654(POWERED);
            // The wanted output is simply whether the input is powered, with no inversion and no
            // enable.
            boolean shouldBePowered = hasInputPower(world, pos, state);
            
            // When stored and wanted values match, nothing is written and nobody is notified.
            if (isPowered != shouldBePowered) {
                world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 3);
                // The notification uses the state from before the write; its field_10927 is
                // unchanged, so the same position is reached.
                updateNeighbors(world, pos, state, wireOrientation);
            }
        } finally {
            // The position leaves the set even if evaluation throws, so later updates at pos are
            // not skipped.
            updating.remove(pos);
        }
    }

    /**
     * Check if there's power input on the facing side of the block.
     * Instant repeater copies the input signal directly.
     */
    private boolean hasInputPower(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_10927);
        // The input is the neighbor one step in the field_10927 direction.
        class_2338 inputPos = pos.method_10093(facing);
        
        // Get power from direct neighbor
        int power = world.method_49808(inputPos, facing);
        // Any positive method_49808 reading counts as on, so levels 1 through 15 all give the same
        // full output.
        if (power > 0) return true;
        
        // Also check the power level of redstone wire directly
        class_2680 inputState = world.method_8320(inputPos);
        if (inputState.method_27852(class_2246.field_10091)) {
            // Reached only after a zero reading, so a field_10091 neighbor is judged by its own
            // field_11432 level.
            return inputState.method_11654(class_2457.field_11432) > 0;
        }
        
        // A zero reading from any other block means no input.
        return false;
    }

    private void updateNeighbors(class_1937 world, class_2338 pos, class_2680 state, @org.jetbrains.annotations.Nullable class_9904 wireOrientation) {
        class_2350 direction = state.method_11654(field_10927);
        // Only the position one step against field_10927 is notified.
        world.method_8452(pos.method_10079(direction, -1), this, wireOrientation);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(POWERED)) {
            return 0;
        }
        // Powered, the block gives 15 only for the direction equal to its field_10927 and 0 for
        // the other five.
        return state.method_11654(field_10927) == direction ? 15 : 0;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (!state.method_11654(POWERED)) {
            return 0;
        }
        // Returns exactly what method_9603 returns for the same arguments.
        return state.method_11654(field_10927) == direction ? 15 : 0;
    }
    
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return super.method_9530(state, world, pos, context);
    }
}

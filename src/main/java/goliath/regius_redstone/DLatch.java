/*
 * Implements a latch block whose POWERED property follows the neighbor at its facing side only
 * while a second, sideways neighbor is powered, and otherwise keeps its stored value. Neighbor
 * updates arrive in method_9612, which reads the data input through hasInputPower and the enable
 * through unlocked, writes the new state, then notifies one neighbor through updateNeighbors.
 * Placement, removal and the LEFT toggle in method_55766 also call updateNeighbors. A per-thread
 * set of positions, shared by every instance, keeps method_9612 from running twice at once for the
 * same position.
 */
package goliath.regius_redstone;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Set;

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
 * D-Latch block - copies the input at its facing side to its output while the enable input is powered.
 * The LEFT property selects which side the enable input is read from.
 * While the enable input is unpowered, the output keeps its current value.
 */
public class DLatch extends class_2383 {
    public static final MapCodec<DLatch> CODEC = method_54094(DLatch::new);
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * Selects the enable side: false reads the neighbor in the method_10160 direction of the
     * facing, and true reads the neighbor in the method_10170 direction.
     */
    public static final class_2746 LEFT = class_2746.method_11825("left");
    
    /** ThreadLocal set to prevent recursive updates */
    private static final ThreadLocal<Set<class_2338>> UPDATING = ThreadLocal.withInitial(HashSet::new);

    @Override
    public MapCodec<? extends DLatch> method_53969() {
        return CODEC;
    }

    public DLatch(class_4970.class_2251 settings) {
        super(settings);
        // A new latch faces field_11043, stores an unpowered output and reads its enable from the
        // method_10160 side.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(POWERED, false)
                .method_11657(LEFT, false));
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Neighbors are notified only when method_8608 is false; the super call runs in both
        // cases.
        if (!world.method_8608()) {
            updateNeighbors(world, pos, state, null);
        }
        super.method_9567(world, pos, state, placer, itemStack);
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        class_2680 newState = world.method_8320(pos);
        // The state from before the change is compared by identity with what now stands at pos, so
        // the notification is skipped when they are the same instance.
        if (state != newState && !world.method_8608()) {
            updateNeighbors(world, pos, state, null);
        }
        super.method_66388(state, world, pos, moved);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, POWERED, LEFT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Only the facing is set here, from ctx.method_8042() passed through method_10153; POWERED
        // and LEFT keep their default false values.
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @SuppressWarnings("deprecation")
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Toggle which side the enable input is read from
        if (!player.method_31549().field_7476) {
            // Players whose method_31549().field_7476 flag is false get field_5811, and the state
            // is not changed.
            return class_1269.field_5811;
        }
        // method_28493 flips LEFT only; POWERED is not recomputed here, so the stored output stays
        // until the next neighbor update.
        world.method_8652(pos, state.method_28493(LEFT), 3);
        // The state passed in is the one from before the toggle, but LEFT does not change the
        // facing, so the notified position is the same.
        updateNeighbors(world, pos, state, null);
        return class_1269.field_5812;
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
        // If writing or notifying below leads back into this method for the same pos on the same
        // thread, the inner call returns here at once instead of evaluating again.
        if (updating.contains(pos)) {
            return;
        }
        updating.add(pos);
        
        try {
            boolean isPowered = state.method_11654(POWERED);
            boolean shouldBePowered = hasInputPower(world, pos, state);
            
            // With no difference between the stored and the wanted output, the enable is not read
            // and nothing is written.
            if (isPowered != shouldBePowered) {
                // Only follow the input while the enable input is powered
                if (unlocked(world, pos, state)) {
                    // Example: POWERED is true and the input drops to 0 while the enable is
                    // unpowered; shouldBePowered is false, unlocked returns false, and POWERED
                    // stays true until an update arrives while enabled.
                    world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 3);
                    updateNeighbors(world, pos, state, wireOrientation);
                }
            }
        } finally {
            // Removing in finally means an exception cannot leave pos in the set, which would make
            // every later update at pos on this thread return early.
            updating.remove(pos);
        }
    }
    
    /**
     * Powered means a positive method_49808 reading from the chosen side neighbor, or else a
     * field_10091 block there with a field_11432 value above zero; any other block counts as off.
     */
    private boolean unlocked(class_1937 world, class_2338 pos, class_2680 state) {
        if (state.method_11654(LEFT)) {
            // Check the right input
            class_2350 facing = state.method_11654(field_11177).method_10170();
            class_2338 inputPos = pos.method_10093(facing);
            
            // The same direction serves both to find the neighbor and as the side argument of
            // method_49808.
            int power = world.method_49808(inputPos, facing);
            if (power > 0) return true;
            
            // Check for redstone wire
            class_2680 inputState = world.method_8320(inputPos);
            if (inputState.method_27852(class_2246.field_10091)) {
                // Reached only after method_49808 gave 0, so a wire is judged by its own stored
                // field_11432 level.
                return inputState.method_11654(class_2457.field_11432) > 0;
            }
            return false;
        } else {
            // Check the left input
            class_2350 facing = state.method_11654(field_11177).method_10160();
            class_2338 inputPos = pos.method_10093(facing);

            int power = world.method_49808(inputPos, facing);
            if (power > 0) return true;
            
            // Check for redstone wire
            class_2680 inputState = world.method_8320(inputPos);
            if (inputState.method_27852(class_2246.field_10091)) {
                return inputState.method_11654(class_2457.field_11432) > 0;
            }
            return false;
        }
    }

    /**
     * Check if there's power input on the facing side.
     */
    private boolean hasInputPower(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        // The data input is the neighbor one step in the facing direction, tested the same two
        // ways as the enable.
        class_2338 inputPos = pos.method_10093(facing);
        
        // Get power from direct neighbor
        int power = world.method_49808(inputPos, facing);
        if (power > 0) return true;
        
        // Also check the power level of redstone wire directly
        class_2680 inputState = world.method_8320(inputPos);
        if (inputState.method_27852(class_2246.field_10091)) {
            return inputState.method_11654(class_2457.field_11432) > 0;
        }
        
        return false;
    }

    private void updateNeighbors(class_1937 world, class_2338 pos, class_2680 state, @org.jetbrains.annotations.Nullable class_9904 wireOrientation) {
        class_2350 direction = state.method_11654(field_11177);
        // Only the position one step against the facing is notified; the input and enable
        // neighbors are not.
        world.method_8452(pos.method_10079(direction, -1), this, wireOrientation);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // An unpowered latch gives 0 on every side.
        if (!state.method_11654(POWERED)) {
            return 0;
        }
        // When powered it gives 15 only for the direction equal to its facing and 0 for the other
        // five; facing field_11043 queried with field_11043 gives 15.
        return state.method_11654(field_11177) == direction ? 15 : 0;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Returns exactly what method_9603 returns for the same arguments.
        if (!state.method_11654(POWERED)) {
            return 0;
        }
        return state.method_11654(field_11177) == direction ? 15 : 0;
    }
    
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return super.method_9530(state, world, pos, context);
    }
}

/*
 * Implements a block that lights up at full brightness while any neighbour other than another such
 * light feeds it redstone power. The LIT property is chosen at placement from the power present
 * then, and each neighbour update on the server recomputes it, writing a new state only when it
 * differs. Brightness is derived from LIT through the function passed to the settings in the
 * constructor.
 */
package goliath.regius_redstone;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jspecify.annotations.Nullable;

public class RedstoneLight extends class_2248 {
    public static final MapCodec<RedstoneLight> CODEC = method_54094(RedstoneLight::new);
    public static final class_2746 LIT = class_2741.field_12548;

    @Override
    public MapCodec<? extends RedstoneLight> method_53969() {
        return CODEC;
    }

    public RedstoneLight(class_4970.class_2251 settings) {
        // Light level follows the state: 15 while LIT is true and 0 otherwise, so no separate
        // brightness update is needed when LIT changes.
        super(settings.method_9631(state -> state.method_11654(LIT) ? 15 : 0));
        this.method_9590(this.field_10647.method_11664().method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LIT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Computing LIT at placement means a block set down beside an active source starts lit
        // without waiting for a neighbour update.
        return this.method_9564().method_11657(LIT, isReceivingPowerNotFromLight(ctx.method_8045(), ctx.method_8037()));
    }

    /**
     * Checks all six directions and returns on the first positive emission; it returns false only
     * when every neighbour that is not a light reports zero. Neighbours are compared with
     * regius_redstone.REDSTONE_LIGHT, which is assigned in onInitialize.
     */
    private boolean isReceivingPowerNotFromLight(class_1937 world, class_2338 pos) {
        // Check all sides for redstone power, ignoring other redstone light blocks
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = world.method_8320(neighborPos);

            // Skip if it's another redstone light block
            if (neighborState.method_27852(regius_redstone.REDSTONE_LIGHT)) {
                continue;
            }

            // Get redstone power from this direction
            int power = world.method_49808(neighborPos, direction);
            if (power > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        // Client worlds skip the check, so only the server decides the lit state.
        if (!world.method_8608()) {
            boolean isLit = state.method_11654(LIT);
            boolean shouldBeLit = this.isReceivingPowerNotFromLight(world, pos);

            if (isLit != shouldBeLit) {
                // The states already differ here, so cycling the boolean LIT sets it to
                // shouldBeLit. Flag 2 sends the change to clients without notifying neighbouring
                // blocks.
                world.method_8652(pos, state.method_28493(LIT), 2);
            }
        }
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return super.method_9530(state, world, pos, context);
    }
}

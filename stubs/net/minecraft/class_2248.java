package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * Stand-in for Minecraft's Block: its states, its default state and how it is placed.
 */
public class class_2248 extends class_4970 {
    private static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    protected final class_2689 field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        field_10647 = new class_2689(this, builder.properties);
        method_9590(field_10647.method_11664());
    }

    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }

    /** A box given in pixels, 0 to 16 across the block. */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    /** The stand-in codec holds nothing: the mod only keeps one for each block. */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> blockFromSettings) {
        return new MapCodec<>();
    }
}

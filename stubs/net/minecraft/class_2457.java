package net.minecraft;

/**
 * Stand-in for Minecraft's RedstoneWireBlock: wire laid at a set power, the input a player gives.
 * It gives that power, weak and strong, toward every side but down, and does not spread it.
 */
public class class_2457 extends class_2248 {
    /**
     * The game's wire takes its power from its neighbours; this one keeps the power it was set to.
     */
    public static final class_2758 field_11432 = class_2741.field_12511;

    public class_2457(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11432);
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return direction == class_2350.field_11033 ? 0 : state.method_11654(field_11432);
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return method_9524(state, world, pos, direction);
    }
}

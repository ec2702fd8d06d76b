package net.minecraft;

/**
 * Stand-in for Minecraft's BlockItem: the item that places its block.
 */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    /** Sets the block's placement state with flags 11, then tells the block who placed it. */
    public class_1269 method_7712(class_1750 ctx) {
        // Unlike the game, nothing checks the spot or the state, and no item is used up.
        class_2680 state = block.method_9605(ctx);
        ctx.method_8045().method_8652(ctx.method_8037(), state, 11);
        block.method_9567(ctx.method_8045(), ctx.method_8037(), state, ctx.player, ctx.stack);
        return class_1269.field_5812;
    }
}

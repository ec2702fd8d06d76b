package net.minecraft;

/**
 * Stand-in for Minecraft's ItemPlacementContext: a player placing a stack at a position, with the
 * player's horizontal facing and look direction.
 */
public class class_1750 {
    private final class_1937 world;
    final class_1657 player;
    final class_1799 stack;
    private final class_2338 pos;
    private final class_2350 horizontalFacing;
    private final class_2350 lookDirection;

    public class_1750(class_1937 world, class_1657 player, class_1799 stack, class_2338 pos, class_2350 horizontalFacing, class_2350 lookDirection) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
        this.horizontalFacing = horizontalFacing;
        this.lookDirection = lookDirection;
    }

    /**
     * Returned as passed, even up or down; the game's facing is always horizontal.
     */
    public class_2350 method_8042() {
        return horizontalFacing;
    }

    public class_2350 method_7715() {
        return lookDirection;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_2338 method_8037() {
        return pos;
    }
}

package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerEntity: a player and what the game mode allows it.
 */
public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();

    public class_1656 method_31549() {
        return abilities;
    }
}

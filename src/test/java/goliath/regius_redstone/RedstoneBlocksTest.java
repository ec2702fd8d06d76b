/*
 * Each test drives a world through text commands and judges a block by the light levels of
 * redstone lights beside it; play runs commands, light and state read a position back.
 */
package goliath.regius_redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.Launcher;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/**
 * Jobs 2 to 7: a player places, powers, uses and breaks each block in the stand-in world, and
 * lights beside the blocks read their output. A player facing north places a block facing south:
 * its input lies south of it, toward the player.
 */
class RedstoneBlocksTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own world; the static tab
     * is shared.
     */
    private final Launcher game = new Launcher();

    private void play(String... commands) {
        for (String command : commands) {
            // command answers bad input with a line starting with error rather than throwing, so
            // this check is what fails the test; the command becomes the failure message.
            assertFalse(game.command(command).startsWith("error"), command);
        }
    }

    private int light(int x, int y, int z) {
        return state(x, y, z).method_26213();
    }

    private class_2680 state(int x, int y, int z) {
        return game.world.method_8320(new class_2338(x, y, z));
    }

    @Test
    void instantRepeaterCopiesItsInputToTheBlockInFrontAtOnce() {
        // The wire south of the repeater is its input and the light north of it sits in front.
        play("place instant_repeater 0 0 0 north", "place redstone_light 0 0 -1 north", "wire 0 0 1 15");
        assertEquals(15, light(0, 0, -1));
        play("wire 0 0 1 0");
        assertEquals(0, light(0, 0, -1));
        // The input stays on while the repeater is broken, so only the removal can turn the light
        // off.
        play("wire 0 0 1 15", "break 0 0 0");
        assertEquals(0, light(0, 0, -1));
    }

    @Test
    void instantRepeaterPlacedLookingDownPassesPowerDownward() {
        // The sixth word, down, is the look direction: the wire above feeds the repeater and the
        // light below receives its output.
        play("place redstone_light 0 0 0 north", "place instant_repeater 0 1 0 north down", "wire 0 2 0 15");
        assertEquals(15, light(0, 0, 0));
    }

    @Test
    void breakingAPoweredBlockTurnsOffWhatItPowersThroughALight() {
        // The light at z -1 carries the first repeater's strong power to the second one's input.
        play("place instant_repeater 0 0 0 north", "place redstone_light 0 0 -1 north", "place instant_repeater 0 0 -2 north",
                "place redstone_light 0 0 -3 north", "wire 0 0 1 15");
        assertEquals(15, light(0, 0, -3));
        // The second light and repeater lose power in a chain once the first repeater is gone.
        play("break 0 0 0");
        assertEquals(0, light(0, 0, -1));
        assertEquals(0, light(0, 0, -3));
    }

    @Test
    void instantNotGateIsOnWhileItsInputIsOff() {
        play("place instant_not_gate 0 0 0 north", "place redstone_light 0 0 -1 north");
        // No wire has been laid yet, so the input reads 0 and the gate is on at once.
        assertEquals(15, light(0, 0, -1));
        play("wire 0 0 1 15");
        assertEquals(0, light(0, 0, -1));
        play("wire 0 0 1 0");
        assertEquals(15, light(0, 0, -1));
        play("break 0 0 0");
        assertEquals(0, light(0, 0, -1));
    }

    @Test
    void dLatchFollowsItsDataOnlyWhileEnabled() {
        // The enable input starts east of the latch.
        play("place dlatch 0 0 0 north", "place redstone_light 0 0 -1 north", "wire 0 0 1 15");
        assertEquals(0, light(0, 0, -1));
        play("wire 1 0 0 15");
        assertEquals(15, light(0, 0, -1));
        play("wire 0 0 1 0");
        assertEquals(0, light(0, 0, -1));
        // Enable goes off before data comes on, so the latch holds the 0 it had.
        play("wire 1 0 0 0", "wire 0 0 1 15");
        assertEquals(0, light(0, 0, -1));
        play("wire 1 0 0 15", "break 0 0 0");
        assertEquals(0, light(0, 0, -1));
    }

    @Test
    void rightClickMovesTheDLatchEnableInputToTheOtherSide() {
        play("place dlatch 0 0 0 north", "place redstone_light 0 0 -1 north", "wire 0 0 1 15");
        class_2680 latch = state(0, 0, 0);
        // In adventure mode the click passes and leaves the very same state object in place.
        assertEquals("PASS", game.command("use 0 0 0 adventure"));
        assertSame(latch, state(0, 0, 0));
        // The survival click moves enable to the west, so wire to the east no longer opens the
        // latch.
        assertEquals("SUCCESS", game.command("use 0 0 0"));
        play("wire 1 0 0 15");
        assertEquals(0, light(0, 0, -1));
        play("wire -1 0 0 15");
        assertEquals(15, light(0, 0, -1));
    }

    @Test
    void redstoneBridgeCarriesTwoCrossingChannelsApart() {
        // Front: in from the south, out to the north. Side: in from the west, out to the east.
        play("place redstone_bridge 0 0 0 north", "place redstone_light 0 0 -1 north", "place redstone_light 1 0 0 north",
                "wire 0 0 1 15");
        assertEquals(15, light(0, 0, -1));
        assertEquals(0, light(1, 0, 0));
        play("wire -1 0 0 15", "wire 0 0 1 0");
        assertEquals(0, light(0, 0, -1));
        assertEquals(15, light(1, 0, 0));
        play("break 0 0 0");
        assertEquals(0, light(1, 0, 0));
    }

    @Test
    void redstoneLightIsLitByPowerButNotByAnotherLight() {
        // The wire above powers only the first light; the lit light gives nothing to its
        // neighbour.
        play("wire 0 1 0 15", "place redstone_light 0 0 0 north", "place redstone_light 1 0 0 north");
        assertEquals(15, light(0, 0, 0));
        assertEquals(0, light(1, 0, 0));
        play("wire 0 1 0 0");
        assertEquals(0, light(0, 0, 0));
    }

    @Test
    void redstoneCornerTurnsItsInputToOneSideAndRightClickSwapsIt() {
        // Placed facing south, the corner first turns its southern input out to the east.
        play("place redstone_corner 0 0 0 north", "place redstone_light 1 0 0 north", "place redstone_light -1 0 0 north",
                "wire 0 0 1 15");
        assertEquals(15, light(1, 0, 0));
        assertEquals(0, light(-1, 0, 0));
        assertEquals("PASS", game.command("use 0 0 0 adventure"));
        assertEquals(15, light(1, 0, 0));
        assertEquals("SUCCESS", game.command("use 0 0 0"));
        assertEquals(0, light(1, 0, 0));
        assertEquals(15, light(-1, 0, 0));
        play("break 0 0 0");
        assertEquals(0, light(-1, 0, 0));
    }
}

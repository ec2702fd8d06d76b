/*
 * Checks that loading the mods registers the six named blocks under the mod's id, each with a
 * block item that places it, and that the Redstone tab lists just those items, in this order.
 */
package goliath.regius_redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.Launcher;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/**
 * Job 1: the launcher loads the mod through its fabric.mod.json entrypoint.
 */
class LoadTest {
    @Test
    void registersSixBlocksWithTheirItemsAndListsThemInTheRedstoneTab() {
        List<String> names = List.of("instant_repeater", "instant_not_gate", "dlatch", "redstone_bridge", "redstone_light", "redstone_corner");
        // Touching REDSTONE_TAB initializes the launcher, which runs the mod entrypoints; the
        // registry lookups below rely on that having happened.
        List<class_1792> tab = Launcher.REDSTONE_TAB.stream().map(class_1799::method_7909).toList();
        assertEquals(names.size(), tab.size());
        for (int i = 0; i < names.size(); i++) {
            class_2960 id = class_2960.method_60655(regius_redstone.MOD_ID, names.get(i));
            class_2248 block = class_7923.field_41175.method_63535(id);
            assertNotNull(block, id.toString());
            // The item under the same id must be a block item holding this very block.
            assertSame(block, ((class_1747) class_7923.field_41178.method_63535(id)).method_7711());
            assertSame(class_7923.field_41178.method_63535(id), tab.get(i));
        }
    }
}

/*
 * Registers six redstone blocks and one block item for each under the mod's namespace when the mod
 * initializes, then lists those items in a creative item group. Registry keys are built first
 * because each block's settings and each item's settings carry their key. Blocks are registered
 * before items because every block item wraps a block already stored in a static field. Other
 * classes read these static fields, such as the light block's neighbour check, so they stay null
 * until onInitialize has run.
 */
package goliath.regius_redstone;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class regius_redstone implements ModInitializer {
    public static final String MOD_ID = "regius_redstone";
    /**
     * Each of these block and item fields is assigned once in onInitialize and keeps its
     * registered instance from then on.
     */
    public static class_2248 INSTANT_REPEATER;
    public static class_2248 INSTANT_NOT_GATE;
    public static class_2248 DLATCH;
    public static class_2248 REDSTONE_BRIDGE;
    public static class_2248 REDSTONE_LIGHT;
    public static class_2248 REDSTONE_CORNER;
    public static class_1792 INSTANT_REPEATER_ITEM;
    public static class_1792 INSTANT_NOT_GATE_ITEM;
    public static class_1792 DLATCH_ITEM;
    public static class_1792 REDSTONE_BRIDGE_ITEM;
    public static class_1792 REDSTONE_LIGHT_ITEM;
    public static class_1792 REDSTONE_CORNER_ITEM;

    @Override
    public void onInitialize() {

        // Each key pairs MOD_ID with a path; block keys live in the block registry key space built
        // with class_7924.field_41254.
        class_5321<class_2248> repetblockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "instant_repeater"));
        class_5321<class_2248> notgtblockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "instant_not_gate"));
        class_5321<class_2248> dlatchblockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "dlatch"));
        class_5321<class_2248> redbridgeblockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "redstone_bridge"));
        class_5321<class_2248> redlightblockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "redstone_light"));
        class_5321<class_2248> redcornerblockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "redstone_corner"));

        // Item keys reuse the block paths, so each block item shares its block's identifier, for
        // example instant_repeater in both registries.
        class_5321<class_1792> repetitemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "instant_repeater"));
        class_5321<class_1792> notgtitemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "instant_not_gate"));
        class_5321<class_1792> dlatchitemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "dlatch"));
        class_5321<class_1792> redbridgeitemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "redstone_bridge"));
        class_5321<class_1792> redlightitemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "redstone_light"));
        class_5321<class_1792> redcorneritemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "redstone_corner"));

        // Every block gets the same settings chain: its own key, a map colour, instant breaking
        // and a sound group. The final predicate answers false for every position here.
        INSTANT_REPEATER = class_2378.method_39197(class_7923.field_41175, repetblockKey,
                new InstantRepeaterBlock(
                        class_4970.class_2251.method_9637().method_63500(repetblockKey).method_31710(class_3620.field_16002).method_9618().method_9626(class_2498.field_11544).method_26236((state, world, pos) -> false)));

        INSTANT_NOT_GATE = class_2378.method_39197(class_7923.field_41175, notgtblockKey,
                new InstantNotGateBlock(
                        class_4970.class_2251.method_9637().method_63500(notgtblockKey).method_31710(class_3620.field_16002).method_9618().method_9626(class_2498.field_11544).method_26236((state, world, pos) -> false)));

        DLATCH = class_2378.method_39197(class_7923.field_41175, dlatchblockKey,
                new DLatch(
                        class_4970.class_2251.method_9637().method_63500(dlatchblockKey).method_31710(class_3620.field_16002).method_9618().method_9626(class_2498.field_11544).method_26236((state, world, pos) -> false)));

        REDSTONE_BRIDGE = class_2378.method_39197(class_7923.field_41175, redbridgeblockKey,
                new RedstoneBridge(
                        class_4970.class_2251.method_9637().method_63500(redbridgeblockKey).method_31710(class_3620.field_16002).method_9618().method_9626(class_2498.field_11544).method_26236((state, world, pos) -> false)));

        // Unlike the other five blocks, the light block's settings predicate returns true, so it
        // is the only one whose predicate reports true.
        REDSTONE_LIGHT = class_2378.method_39197(class_7923.field_41175, redlightblockKey,
                new RedstoneLight(
                        class_4970.class_2251.method_9637().method_63500(redlightblockKey).method_31710(class_3620.field_16002).method_9618().method_9626(class_2498.field_11544).method_26236((state, world, pos) -> true)));

        REDSTONE_CORNER = class_2378.method_39197(class_7923.field_41175, redcornerblockKey,
                new RedstoneCorner(
                        class_4970.class_2251.method_9637().method_63500(redcornerblockKey).method_31710(class_3620.field_16002).method_9618().method_9626(class_2498.field_11544).method_26236((state, world, pos) -> false)));

        // Each block item is built from the block stored just above it and given the matching item
        // key before registration into the item registry.
        INSTANT_REPEATER_ITEM = class_2378.method_39197(class_7923.field_41178, repetitemKey, new
                class_1747(INSTANT_REPEATER, new class_1792.class_1793().method_63686(repetitemKey)));

        INSTANT_NOT_GATE_ITEM = class_2378.method_39197(class_7923.field_41178, notgtitemKey, new
                class_1747(INSTANT_NOT_GATE, new class_1792.class_1793().method_63686(notgtitemKey)));

        DLATCH_ITEM = class_2378.method_39197(class_7923.field_41178, dlatchitemKey, new
                class_1747(DLATCH, new class_1792.class_1793().method_63686(dlatchitemKey)));

        REDSTONE_BRIDGE_ITEM = class_2378.method_39197(class_7923.field_41178, redbridgeitemKey, new
                class_1747(REDSTONE_BRIDGE, new class_1792.class_1793().method_63686(redbridgeitemKey)));

        REDSTONE_LIGHT_ITEM = class_2378.method_39197(class_7923.field_41178, redlightitemKey, new
                class_1747(REDSTONE_LIGHT, new class_1792.class_1793().method_63686(redlightitemKey)));

        REDSTONE_CORNER_ITEM = class_2378.method_39197(class_7923.field_41178, redcorneritemKey, new
                class_1747(REDSTONE_CORNER, new class_1792.class_1793().method_63686(redcorneritemKey)));

        // The listener appends the six items to the item group given by class_7706.field_40198, in
        // the order the calls below run, each time that group's entries are built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(content -> {
            content.method_45421(INSTANT_REPEATER_ITEM);
            content.method_45421(INSTANT_NOT_GATE_ITEM);
            content.method_45421(DLATCH_ITEM);
            content.method_45421(REDSTONE_BRIDGE_ITEM);
            content.method_45421(REDSTONE_LIGHT_ITEM);
            content.method_45421(REDSTONE_CORNER_ITEM);
        });
    }
}

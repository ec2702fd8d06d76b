package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/**
 * Stand-in host: plays Fabric Loader's and the game's part for the mods on the classpath. At game
 * start it calls each main entrypoint named in a fabric.mod.json and builds the Redstone creative
 * tab; then a player in one server world places, powers, uses and breaks blocks, one command a
 * line (see the README).
 */
public final class Launcher {
    /** The Redstone tab, built once the mods are loaded; the game starts once in a run. */
    public static final List<class_1799> REDSTONE_TAB = start();

    public final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657();

    public static void main(String[] args) throws IOException {
        for (class_1799 stack : REDSTONE_TAB) {
            System.out.println(class_7923.field_41178.method_10221(stack.method_7909()));
        }
        Launcher launcher = new Launcher();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(launcher.command(line));
            }
        }
    }

    private static List<class_1799> start() {
        try {
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entrypoints != null && entrypoints.has("main")) {
                        // Each entry must be a plain class name; Fabric Loader also takes an
                        // object with an adapter and a value, which this loop cannot read.
                        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // The game fills a tab's entries only when the creative inventory needs them; here they
        // are built once, right after the mods load.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }

    /** Carries out one command and answers it in one line. */
    public String command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            // place names the item before the position; the other commands start with it.
            int at = words[0].equals("place") ? 2 : 1;
            class_2338 pos = new class_2338(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
            switch (words[0]) {
                case "place" -> {
                    class_2350 facing = direction(words[5]);
                    place(words[1], pos, facing, words.length > 6 ? direction(words[6]) : facing);
                }
                case "wire" -> world.method_8652(pos, class_2246.field_10091.method_9564().method_11657(class_2457.field_11432, Integer.parseInt(words[4])), 3);
                case "use" -> {
                    return use(pos, words.length > 4 && words[4].equals("adventure")).toString();
                }
                case "break" -> world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                case "show" -> {
                }
                default -> throw new IllegalArgumentException("unknown command");
            }
            return show(pos);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return "error: cannot read \"" + line.trim() + "\": " + e.getMessage();
        }
    }

    private static class_2350 direction(String name) {
        return Arrays.stream(class_2350.values()).filter(direction -> direction.toString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no direction " + name));
    }

    /** The player, facing and looking as given, places the mod's item from the Redstone tab. */
    private void place(String name, class_2338 pos, class_2350 facing, class_2350 look) {
        class_2960 id = class_2960.method_60655("regius_redstone", name);
        class_1799 stack = REDSTONE_TAB.stream().filter(entry -> id.equals(class_7923.field_41178.method_10221(entry.method_7909()))).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no " + id + " in the Redstone tab"));
        ((class_1747) stack.method_7909()).method_7712(new class_1750(world, player, stack, pos, facing, look));
    }

    /** The player right-clicks the block at pos; in adventure mode it may not change the world. */
    private class_1269 use(class_2338 pos, boolean adventure) {
        player.method_31549().field_7476 = !adventure;
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_55766(state, world, pos, player, new class_3965());
    }

    /** The block's state and light level, and the power that the neighbour on each side receives from it. */
    private String show(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state + " light " + state.method_26213() + " gives " + Arrays.stream(class_2350.values())
                .map(side -> side + "=" + world.method_49808(pos, side.method_10153())).collect(Collectors.joining(" "));
    }
}

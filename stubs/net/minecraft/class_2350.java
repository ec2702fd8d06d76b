package net.minecraft;

/**
 * Stand-in for Minecraft's Direction: the six sides of a block, each with its offset.
 */
public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    final int offsetX;
    final int offsetY;
    final int offsetZ;

    class_2350(String name, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public class_2350 method_10153() {
        // The constants stand in pairs: down and up, north and south, west and east.
        return values()[ordinal() ^ 1];
    }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() {
        return method_10170().method_10153();
    }

    @Override
    public String toString() {
        return name;
    }
}

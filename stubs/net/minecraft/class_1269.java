package net.minecraft;

/**
 * Stand-in for Minecraft's ActionResult: what a right-click did.
 */
public enum class_1269 {
    field_5811("PASS"),
    field_5812("SUCCESS");

    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

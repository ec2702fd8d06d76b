package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's main entrypoint: onInitialize() is called once at game start for
 * each class named under entrypoints.main in a mod's fabric.mod.json.
 */
public interface ModInitializer {
    void onInitialize();
}

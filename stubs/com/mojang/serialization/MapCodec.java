package com.mojang.serialization;

/**
 * Stand-in for DataFixerUpper's MapCodec: the mod only holds one for each block, so it holds
 * nothing.
 */
public class MapCodec<A> {
}

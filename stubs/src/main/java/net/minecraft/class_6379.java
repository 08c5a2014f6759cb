package net.minecraft;

/** Stand-in for the game's Selectable. */
public interface class_6379 {
}

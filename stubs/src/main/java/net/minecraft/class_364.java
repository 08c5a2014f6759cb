package net.minecraft;

/** Stand-in for the game's Element. */
public interface class_364 {
}

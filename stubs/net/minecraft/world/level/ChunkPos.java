// Stand-in for the game's column position, which cannot be had here: only what this project calls.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {}

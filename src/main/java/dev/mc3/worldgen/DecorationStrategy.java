package dev.mc3.worldgen;

import net.minecraft.world.level.ChunkPos;

/**
 * How feature application for a cube is batched, chosen by world config. Per-cube phases stay identical; only the
 * feature-application grouping + decoration-visibility bounds change.
 *
 * <ul>
 *   <li>{@code halo} -- per-cube evaluation; decoration-visibility bounds = the cube itself (no batching).
 *   <li>{@code batch} -- decoration visibility widened to an aligned span of {@link #GROUP_SIZE} cubes on the Y axis.
 *   <li>{@code spill} -- not yet implemented; fails fast when parsed.
 * </ul>
 */
public enum DecorationStrategy {

  HALO {
    @Override
    public int decorationMinCubeY(int cubeY) {
      return cubeY;
    }

    @Override
    public int decorationMaxCubeY(int cubeY) {
      return cubeY;
    }
  },

  BATCH_GROUP {
    @Override
    public int decorationMinCubeY(int cubeY) {
      // floorDiv rounds toward negative infinity, so negative cubes align correctly: cubeY -1
      // gives -3 (span -3..-1), while plain division would give 0.
      // Clamps the group start to the lowest cube-Y, so the bottom span may hold fewer than
      // GROUP_SIZE cubes.
      return Math.max(-1875000, Math.floorDiv(cubeY, GROUP_SIZE) * GROUP_SIZE);
    }

    @Override
    public int decorationMaxCubeY(int cubeY) {
      // Derived from the clamped minimum and capped at the highest cube-Y; e.g. cubeY 4 gives span
      // 3..5.
      return Math.min(
          1874999,
          decorationMinCubeY(cubeY) + GROUP_SIZE - 1);
    }
  };

  public static final int GROUP_SIZE = 3;

  /** Lowest cube-Y (inclusive) whose owned features {@code cubeY} may receive in its generation pass. */
  public abstract int decorationMinCubeY(int cubeY);

  /** Highest cube-Y (inclusive) whose owned features {@code cubeY} may receive in its generation pass. */
  public abstract int decorationMaxCubeY(int cubeY);

  /** Centre column of the aligned 3x3 column tile containing {@code column}. */
  public static ChunkPos tileAnchor(ChunkPos column) {
    // floorDiv keeps negative coordinates in the right tile: x -1 gives -3 + 1 = -2, the centre of
    // tile -3..-1.
    return new ChunkPos(
        Math.floorDiv(column.x(), 3) * 3 + 1, Math.floorDiv(column.z(), 3) * 3 + 1);
  }

  public String key() {
    return this == HALO ? "halo" : "batch";
  }

  public static DecorationStrategy parse(String raw) {
    // Null is treated like an empty string and so lands in the unknown-value error rather than a
    // null switch.
    switch (raw == null ? "" : raw) {
      case "halo":
        return HALO;
      case "batch":
        return BATCH_GROUP;
      case "spill":
        throw new IllegalArgumentException(
            "decorationStrategy \"spill\" is not yet implemented (planned phase 2); refusing to"
                + " load rather than silently falling back");
      default:
        throw new IllegalArgumentException(
            "Unknown decorationStrategy \""
                + raw
                + "\" (expected halo | batch | spill)");
    }
  }
}

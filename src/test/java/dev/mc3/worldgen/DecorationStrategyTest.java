/*
 * Checks the decoration strategy enum from outside: parsing config values and reading them back
 * through key(), the cube-Y span each strategy gives a cube, clamping at the cube-Y limits, and
 * the tile anchor of a column.
 */
package dev.mc3.worldgen;

import static dev.mc3.worldgen.DecorationStrategy.BATCH_GROUP;
import static dev.mc3.worldgen.DecorationStrategy.HALO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import net.minecraft.world.level.ChunkPos;
import org.junit.Test;

public class DecorationStrategyTest {

  @Test
  public void parsesConfigValues() {
    assertEquals(HALO, DecorationStrategy.parse("halo"));
    assertEquals(BATCH_GROUP, DecorationStrategy.parse("batch"));
  }

  @Test
  public void keyReadsBackToSameStrategy() {
    for (DecorationStrategy strategy : DecorationStrategy.values()) {
      assertEquals(strategy, DecorationStrategy.parse(strategy.key()));
    }
  }

  @Test
  public void decorationBounds() {
    assertSpan(HALO, -7, -7, -7);
    // A batch span need not be centred on the cube: cube-Y 4 spans 3..5, while cube-Y -1 spans
    // -3..-1.
    assertSpan(BATCH_GROUP, 4, 3, 5);
    assertSpan(BATCH_GROUP, -1, -3, -1);
  }

  @Test
  public void batchBoundsClampToCubeYRange() {
    // Bounds that would pass -1875000 or 1874999 are clamped to them.
    assertEquals(-1875000, BATCH_GROUP.decorationMinCubeY(-1875001));
    assertEquals(1874999, BATCH_GROUP.decorationMaxCubeY(1875000));
  }

  @Test
  public void tileAnchorIsCentreOfAlignedTile() {
    assertEquals(new ChunkPos(-2, 1), DecorationStrategy.tileAnchor(new ChunkPos(-1, 2)));
  }

  @Test
  public void parseRefusesSpillAndUnknownValues() {
    assertRefused("spill", "not yet implemented");
    assertRefused("fast", "Unknown decorationStrategy \"fast\"");
    // Empty and null input are refused the same way as an unknown word.
    assertRefused("", "Unknown decorationStrategy");
    assertRefused(null, "Unknown decorationStrategy");
  }

  private static void assertSpan(DecorationStrategy strategy, int cubeY, int min, int max) {
    assertEquals(min, strategy.decorationMinCubeY(cubeY));
    assertEquals(max, strategy.decorationMaxCubeY(cubeY));
  }

  private static void assertRefused(String raw, String message) {
    IllegalArgumentException e =
        assertThrows(IllegalArgumentException.class, () -> DecorationStrategy.parse(raw));
    // Passing the message as the assertion text makes a failure show what parse actually reported.
    assertTrue(e.getMessage(), e.getMessage().contains(message));
  }
}

import dev.mc3.worldgen.DecorationStrategy;
import net.minecraft.world.level.ChunkPos;

/** Plays the world generator's part: reads a strategy value and cubes, prints what the strategy gives each. */
public class DecorationStrategyExample {
  public static void main(String[] args) {
    // With no arguments, parse gets null and throws IllegalArgumentException, so a strategy value
    // is required.
    DecorationStrategy strategy = DecorationStrategy.parse(args.length > 0 ? args[0] : null);
    System.out.println("strategy " + strategy.key());
    for (int i = 1; i < args.length; i++) {
      // Each later argument is x,y,z; fewer than three parts or non-numbers throw.
      String[] xyz = args[i].split(",");
      int y = Integer.parseInt(xyz[1]);
      ChunkPos anchor =
          DecorationStrategy.tileAnchor(new ChunkPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[2])));
      System.out.println(args[i] + ": decoration cube-Y " + strategy.decorationMinCubeY(y) + ".."
          + strategy.decorationMaxCubeY(y) + ", tile anchor " + anchor.x() + "," + anchor.z());
    }
  }
}

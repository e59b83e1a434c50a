/*
 * Builds PowerPC instruction images from the loaded model's own operation descriptions and writes
 * them to binary files for the tool tests. image looks up an operation's "#root" shortcut, and
 * create walks its argument tree depth-first, turning each Type-declared slot into an Immediate
 * from the next value and each nested description into a nested primitive. write packs the
 * resulting binary strings as four bytes each, and writeSum puts a fixed three-instruction sum
 * program in front of any further images.
 */
package ru.galrivex.microtesk.tools;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Binary PowerPC programs for the tools' tests, encoded by the model's own instructions.
 */
public final class PowerPcPrograms {
  /**
   * Loaded once when the class initializes and shared by every caller, including the oracle and
   * simulator tests that build program images from it.
   */
  public static final Model MODEL = ToolUtils.loadModel("powerpc");

  private PowerPcPrograms() {}

  /**
   * The image of an instruction built by the operation's description, its arguments (register
   * numbers and immediates) given in declaration order.
   */
  public static String image(final String operation, final long... values) {
    final IsaPrimitiveInfoAnd info = MODEL.getOperation(operation).getShortcut("#root");
    // The one-element array is a cursor shared by all recursive calls, so values are used up in
    // one left-to-right pass through nested arguments; too few values throw
    // ArrayIndexOutOfBoundsException.
    return create(info, values, new int[] {0}).image(MODEL.newTempVars());
  }

  private static IsaPrimitive create(
      final IsaPrimitiveInfoAnd info, final long[] values, final int[] next) {
    // A LinkedHashMap keeps the arguments in the order getArguments yields them when handed to
    // info.create.
    final Map<String, IsaPrimitive> args = new LinkedHashMap<>();
    for (final Map.Entry<String, Object> arg : info.getArguments().entrySet()) {
      final Object declared = arg.getValue();
      args.put(arg.getKey(), declared instanceof Type
          ? new Immediate((Type) declared, values[next[0]++])
          : create((IsaPrimitiveInfoAnd) declared, values, next));
    }
    return info.create(args);
  }

  public static Path write(final Path file, final String... images) throws IOException {
    final byte[] bytes = new byte[images.length * 4];
    for (int index = 0; index < images.length; ++index) {
      // Each image is a binary string, and longValue keeps its low 64 bits.
      final long word = new BigInteger(images[index], 2).longValue();
      for (int part = 0; part < 4; ++part) {
        // Part 0 shifts by 24, so bytes go out most significant first: a word 0x38800004 is
        // written as 38 80 00 04.
        bytes[4 * index + part] = (byte) (word >>> (24 - 8 * part));
      }
    }
    return Files.write(file, bytes);
  }

  /**
   * addi r1, r0, 5; addi r2, r1, 3; add r3, r1, r2.
   */
  public static Path writeSum(final Path file, final String... more) throws IOException {
    final String[] images = new String[3 + more.length];
    images[0] = image("addi", 1, 0, 5);
    images[1] = image("addi", 2, 1, 3);
    images[2] = image("add", 3, 1, 2);
    // Extra images follow the sum, so they start at byte offset 12.
    System.arraycopy(more, 0, images, 3, more.length);
    return write(file, images);
  }
}

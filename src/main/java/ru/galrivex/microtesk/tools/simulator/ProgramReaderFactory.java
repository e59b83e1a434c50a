/*
 * Turns a binary file into an IrProgram by decoding it front to back with the model's decoder. The
 * factory returns a reader whose getProgram does all the work when it is called. It reads the
 * whole file, cuts a fixed-size window at the current offset, decodes it and advances by the size
 * of the decoded instruction. The program is named after the file without its extension.
 */
package ru.galrivex.microtesk.tools.simulator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.galrivex.castle.util.FileUtils;
import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.Model;
import ru.galrivex.microtesk.model.decoder.Decoder;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.options.Options;

public final class ProgramReaderFactory {
  private ProgramReaderFactory() {}

  /**
   * A reader of a binary program: the model's decoder takes its instructions one after another
   * from the start of the file, the first byte being the most significant.
   */
  public static ProgramReader getBinaryProgramReader(
      final Model model,
      final Options options,
      final String fileName) {
    InvariantChecks.checkNotNull(model);
    InvariantChecks.checkNotNull(options);
    InvariantChecks.checkNotNull(fileName);

    // No file access or decoding happens here; errors come only when getProgram is called.
    return new BinaryProgramReader(model, fileName);
  }

  private static final class BinaryProgramReader implements ProgramReader {
    private final Model model;
    private final String fileName;

    private BinaryProgramReader(final Model model, final String fileName) {
      this.model = model;
      this.fileName = fileName;
    }

    @Override
    public IrProgram getProgram() {
      final Decoder decoder = model.getDecoder();
      if (null == decoder) {
        throw new IllegalArgumentException("The model has no decoder: " + model.getName());
      }

      final byte[] bytes;
      try {
        bytes = Files.readAllBytes(Paths.get(fileName));
      } catch (final IOException e) {
        throw new UncheckedIOException(e);
      }

      // Bits rounded up to whole bytes: a 32-bit decoder size gives 4, and a 20-bit one gives (20
      // + 7) / 8 = 3.
      final int maxByteSize = (decoder.getSize() + Byte.SIZE - 1) / Byte.SIZE;
      final List<IsaPrimitive> instructions = new ArrayList<>();
      int offset = 0;

      while (offset < bytes.length) {
        // Near the end of the file copyOfRange pads the window with zero bytes, so every window
        // holds maxByteSize bytes and the image keeps the same width.
        final byte[] window = Arrays.copyOfRange(bytes, offset, offset + maxByteSize);
        final BitVector image =
            BitVector.valueOf(new BigInteger(1, window), window.length * Byte.SIZE);
        final DecoderResult result = decoder.decode(image);
        if (null == result) {
          throw new IllegalArgumentException(String.format(
              "No instruction of %s matches %s at offset 0x%x of %s",
              model.getName(), image.toHexString(), offset, fileName));
        }
        instructions.add(result.getPrimitive());
        // The next instruction starts right after this one: a 16-bit instruction decoded from a
        // 4-byte window moves the offset on by 2.
        offset += (result.getBitSize() + Byte.SIZE - 1) / Byte.SIZE;
      }

      final String name = FileUtils.getShortFileName(fileName);
      final int dot = name.lastIndexOf('.');
      // "prog.bin" becomes "prog"; a name whose only dot is its first character, such as ".bin",
      // is kept whole.
      return new IrProgram(dot > 0 ? name.substring(0, dot) : name, instructions);
    }
  }
}

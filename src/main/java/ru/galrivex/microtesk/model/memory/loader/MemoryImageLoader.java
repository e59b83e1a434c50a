package ru.galrivex.microtesk.model.memory.loader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.MemoryDevice;
import ru.galrivex.microtesk.utils.BitStream;

/**
 * Preloads a storage of a processing element with the bytes of an image file. Target offsets are
 * indexes of the storage's cells, source offsets are byte offsets in the file; each cell takes
 * as many bits of the file as it holds, the first byte being the most significant.
 */
public final class MemoryImageLoader {
  private MemoryImageLoader() {}

  public static final class Request {
    private final String targetName;
    private final long targetLo;
    private final long targetCount;
    private final Path source;
    private final long sourceLo;
    private final long sourceHi;

    private Request(
        final String targetName,
        final long targetLo,
        final long targetCount,
        final Path source,
        final long sourceLo,
        final long sourceHi) {
      this.targetName = targetName;
      this.targetLo = targetLo;
      this.targetCount = targetCount;
      this.source = source;
      this.sourceLo = sourceLo;
      this.sourceHi = sourceHi;
    }

    public Path getSource() {
      return source;
    }

    @Override
    public String toString() {
      return String.format("%s[0x%x..] <- %s[0x%x..0x%x)",
          targetName, targetLo, source, sourceLo, sourceHi);
    }
  }

  /**
   * Fills the target cells {@code [targetLo, targetHi)} from the file, starting at byte
   * {@code sourceLo}; a file too short for them leaves the rest untouched.
   */
  public static Request request(
      final String targetName,
      final long targetLo,
      final long targetHi,
      final Path source,
      final long sourceLo) throws IOException {
    InvariantChecks.checkTrue(targetHi > targetLo);
    final long size = checkSource(targetName, targetLo, source, sourceLo);
    return new Request(targetName, targetLo, targetHi - targetLo, source, sourceLo, size);
  }

  /**
   * Loads the bytes {@code [sourceLo, sourceHi)} of the file ({@code sourceHi} of -1 is its end)
   * into the target cells from {@code targetLo} on.
   */
  public static Request request(
      final String targetName,
      final long targetLo,
      final Path source,
      final long sourceLo,
      final long sourceHi) throws IOException {
    final long size = checkSource(targetName, targetLo, source, sourceLo);
    final long end = sourceHi < 0 ? size : Math.min(sourceHi, size);
    return new Request(targetName, targetLo, -1, source, sourceLo, end);
  }

  private static long checkSource(
      final String targetName,
      final long targetLo,
      final Path source,
      final long sourceLo) throws IOException {
    InvariantChecks.checkNotNull(targetName);
    InvariantChecks.checkNotNull(source);
    InvariantChecks.checkGreaterOrEqZero(targetLo);
    InvariantChecks.checkGreaterOrEqZero(sourceLo);

    final long size = Files.size(source);
    if (sourceLo >= size) {
      throw new IOException(String.format("offset %d is past the end of %s", sourceLo, source));
    }
    return size;
  }

  public static void load(final ProcessingElement pe, final List<Request> requests) {
    InvariantChecks.checkNotNull(pe);
    InvariantChecks.checkNotNull(requests);

    for (final Request request : requests) {
      try {
        load(pe, request);
      } catch (final IOException e) {
        Logger.warning("Failed to load the image %s: %s", request, e.getMessage());
      }
    }
  }

  public static void load(final ProcessingElement pe, final Request request) throws IOException {
    InvariantChecks.checkNotNull(pe);
    InvariantChecks.checkNotNull(request);
    Logger.debug("Loading the image %s", request);

    final MemoryDevice target = pe.getMemoryDevice(request.targetName);
    final int cellSize = target.getDataBitSize();

    final byte[] bytes;
    try (final InputStream stream = Files.newInputStream(request.source)) {
      stream.skipNBytes(request.sourceLo);
      bytes = stream.readNBytes((int) (request.sourceHi - request.sourceLo));
    }

    final long count = request.targetCount >= 0
        ? request.targetCount
        : ((long) bytes.length * Byte.SIZE + cellSize - 1) / cellSize;
    final BitStream bitStream = BitStream.of(new ByteArrayInputStream(bytes));

    for (long index = 0; index < count && !bitStream.isEmpty(); ++index) {
      final BitVector address = BitVector.valueOf(request.targetLo + index, Long.SIZE);
      target.store(address, bitStream.read(cellSize));
    }
  }
}

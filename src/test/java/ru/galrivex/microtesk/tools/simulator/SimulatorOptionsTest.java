/*
 * Parses preload option pairs with SimulatorOptions, loads the resulting requests into a fresh
 * PowerPC processing element with MemoryImageLoader and reads cells back as hex. A target holds a
 * memory name with an optional start and end cell, decimal or 0x-prefixed; a source holds a file
 * with an optional byte offset. In the second pair the source comes before the target, and offsets
 * that leave nothing to load give an empty request list rather than an exception.
 */
package ru.galrivex.microtesk.tools.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.loader.MemoryImageLoader;
import ru.galrivex.microtesk.options.Options;
import ru.galrivex.microtesk.tools.PowerPcPrograms;
import ru.galrivex.microtesk.tools.simulator.settings.SimulatorOptions;

/**
 * Memory images preloaded by the pairs of --preload-target and --preload-source options into the
 * PowerPC memory, whose cells hold 64 bits.
 */
public final class SimulatorOptionsTest {
  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private ProcessingElement preload(final String... args) throws Exception {
    final SimulatorOptions options = new SimulatorOptions(Options.parse(args));
    final ProcessingElement pe = PowerPcPrograms.MODEL.newPE();
    MemoryImageLoader.load(pe, options.getPreloadRequests());
    return pe;
  }

  private static String cell(final ProcessingElement pe, final long index) {
    // The cell index is passed as a 64-bit address, and each load returns one whole 64-bit cell.
    return pe.getMemoryDevice("MEM").load(BitVector.valueOf(index, 64)).toHexString();
  }

  private String image() throws Exception {
    final Path image = folder.getRoot().toPath().resolve("image.bin");
    // Sixteen bytes fill exactly two cells.
    Files.write(image, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16});
    return image.toString();
  }

  @Test
  public void pairsLoadFromDecimalAndHexOffsets() throws Exception {
    final String image = image();
    final ProcessingElement pe = preload(
        "--preload-target", "MEM,2", "--preload-source", image + ",8",
        "--preload-source", image, "--preload-target", "MEM,0x10,0x11");

    // Byte offset 8 skips the first cell's worth, so bytes 9 to 16 land in cell 2.
    assertEquals("090A0B0C0D0E0F10", cell(pe, 2));
    // The range 0x10 to 0x11 fills cell 16 alone with the first eight bytes, and cell 17 stays
    // zero.
    assertEquals("0102030405060708", cell(pe, 16));
    assertEquals("0000000000000000", cell(pe, 17));
  }

  @Test
  public void wrongOffsetsAreRejected() throws Exception {
    final String image = image();
    // A negative start cell is refused.
    assertTrue(new SimulatorOptions(Options.parse(
        "--preload-target", "MEM,-1", "--preload-source", image)).getPreloadRequests().isEmpty());
    // A start equal to the end leaves no cells to fill.
    assertTrue(new SimulatorOptions(Options.parse(
        "--preload-target", "MEM,4,4", "--preload-source", image)).getPreloadRequests().isEmpty());
    // Offset 16 equals the image length, leaving no bytes to load.
    assertTrue(new SimulatorOptions(Options.parse(
        "--preload-target", "MEM", "--preload-source", image + ",16")).getPreloadRequests().isEmpty());
  }
}

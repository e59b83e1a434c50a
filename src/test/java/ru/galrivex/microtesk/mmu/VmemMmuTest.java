package ru.galrivex.microtesk.mmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.Launcher;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.vmem.mmu.sim.L1;
import ru.galrivex.microtesk.model.vmem.mmu.sim.Model;
import ru.galrivex.microtesk.model.vmem.mmu.sim.PA;
import ru.galrivex.microtesk.model.vmem.mmu.sim.TLB;
import ru.galrivex.microtesk.model.vmem.mmu.sim.VA;
import ru.galrivex.microtesk.model.vmem.mmu.spec.Specification;

/**
 * The buffers are singletons shared by the tests and by the model that the launcher loads: each
 * test starts with them empty.
 */
public class VmemMmuTest {
  private static final Model MODEL = new Model();
  private static final Mmu<?> MMU = MODEL.getMmu();

  @Before
  public void resetBuffers() {
    MODEL.reset();
  }

  @Rule
  public final TemporaryFolder folder = new TemporaryFolder();

  private static BitVector word(final long value) {
    return BitVector.valueOf(value, 16);
  }

  /** Writes the page table entry vpn -> pfn; the table lies at 0xC100 in the DIRECT segment. */
  private static void map(final int vpn, final int pfn) {
    MMU.store(word(0xC100 | (vpn << 1)), word((vpn << 10) | (pfn << 4)));
  }

  @Test
  public void specificationPrintsBuffersAndTransitions() {
    final String text = PowerPcMmuTest.printSpecification(() -> Specification.main(new String[0]));

    assertTrue(text, text.contains("UNMAPPED TLB ways=4 sets=1 address=VA"));
    assertTrue(text, text.contains("DIRECT VA[0xC000..0xFFFF] -> PA"));
    assertTrue(text, text.contains("vmem.START -> vmem.IF_READ [LOAD]"));
    assertTrue(text, text.contains("MAPPED_0.START -> MAPPED_0.BRANCH_0 [HIT TLB[VA]]"));
    assertTrue(text,
        text.contains("MAPPED_0.ASSIGN_7 WRITE TLB[VA] [TLB.vpn = MAPPED_0.tlbEntry.vpn"));
  }

  /**
   * st writes the entry of VPN 1 (pfn 5) through DIRECT, stores 0x0200 at 0x0120 through the TLB
   * miss and that entry, loads it back from PA 0x0520 through DIRECT, and stores at 0x0200: VPN 2
   * has no entry, so only a right translation ends the run on AddressError at the last line.
   */
  @Test
  public void programWritesAPageTableEntryAndStoresThroughIt() throws Exception {
    final Path program = Files.write(folder.getRoot().toPath().resolve("pt.bin"), HexFormat.of()
        .parseHex("110221c112502204a0211420240115002502a054172027c59067a066"));
    final String out = folder.newFolder("out").toString();

    final Execution.ExecutionException e = assertThrows(Execution.ExecutionException.class,
        () -> Launcher.run("--tool", "simulator", "--output-dir", out, "--pc-name", "PC",
            "vmem", program.toString()));
    assertEquals("AddressError", e.getMessage());
    final List<String> trace = Files.readAllLines(Path.of(out, "pt.log"));
    assertEquals(14, trace.size());
    assertEquals("0 IA 000000000000001a a066 st r6 r6", trace.get(13));
  }

  @Test
  public void tlbEvictsTheOldestPage() {
    for (int vpn = 11; vpn <= 19; vpn += 2) {
      map(vpn, vpn + 1);
    }
    for (int vpn = 11; vpn <= 17; vpn += 2) {
      MMU.load(word((vpn << 8) | 2));
    }
    assertTrue(TLB.get().isHit(new VA(word(11 << 8))));

    MMU.load(word((19 << 8) | 2));

    assertFalse(TLB.get().isHit(new VA(word(11 << 8))));
    for (int vpn = 13; vpn <= 19; vpn += 2) {
      assertTrue(TLB.get().isHit(new VA(word(vpn << 8))));
    }
  }

  @Test
  public void l1EvictsAPseudoLeastRecentlyUsedLine() {
    // Four lines fill the four ways of set 0; reading the first keeps its half of the tree.
    for (int line = 0; line < 4; line++) {
      MMU.store(word(0xC000 | (line << 2)), word(line));
    }
    MMU.load(word(0xC000));
    MMU.store(word(0xC000 | (4 << 2)), word(4));

    assertTrue(L1.get().isHit(new PA(BitVector.valueOf(0, 14))));
    assertTrue(L1.get().isHit(new PA(BitVector.valueOf(1 << 2, 14))));
    assertFalse(L1.get().isHit(new PA(BitVector.valueOf(2 << 2, 14))));
    assertTrue(L1.get().isHit(new PA(BitVector.valueOf(3 << 2, 14))));
    assertEquals(word(2), MMU.load(word(0xC000 | (2 << 2))));
  }

  @Test(expected = Execution.ExecutionException.class)
  public void addressOutsideTheSegmentsIsAnError() {
    MMU.load(word(0x8000));
  }
}

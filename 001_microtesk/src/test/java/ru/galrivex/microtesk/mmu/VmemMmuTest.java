package ru.galrivex.microtesk.mmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.vmem.mmu.sim.L1;
import ru.galrivex.microtesk.model.vmem.mmu.sim.MEM;
import ru.galrivex.microtesk.model.vmem.mmu.sim.Model;
import ru.galrivex.microtesk.model.vmem.mmu.sim.PA;
import ru.galrivex.microtesk.model.vmem.mmu.sim.TLB;
import ru.galrivex.microtesk.model.vmem.mmu.sim.VA;
import ru.galrivex.microtesk.model.vmem.mmu.spec.Specification;

/**
 * The buffers are singletons shared by the tests: each test uses its own pages and L1 set
 * (pa[1] = 1 for the translation tests, pa[1] = 0 for the L1 policy test).
 */
public class VmemMmuTest {
  private static final Mmu<?> MMU = new Model().getMmu();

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
  }

  @Test
  public void modelTranslatesStoresAndLoadsThroughTheCache() {
    map(5, 0x2A);

    final VA va = new VA(word(0x0512));
    MMU.store(va.value, word(0xBEEF));

    final PA pa = new PA(BitVector.valueOf(0x2A12, 14));
    assertEquals(word(0xBEEF), MEM.get().getData(pa).data);
    assertTrue(TLB.get().isHit(va));
    assertTrue(L1.get().isHit(pa));

    assertEquals(word(0xBEEF), MMU.load(va.value));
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

package ru.galrivex.microtesk.mmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.model.minimips.mmu.sim.L1;
import ru.galrivex.microtesk.model.minimips.mmu.sim.L2;
import ru.galrivex.microtesk.model.minimips.mmu.sim.M;
import ru.galrivex.microtesk.model.minimips.mmu.sim.MMU_PA;
import ru.galrivex.microtesk.model.minimips.mmu.sim.Model;
import ru.galrivex.microtesk.model.minimips.mmu.sim.PA;
import ru.galrivex.microtesk.model.minimips.mmu.spec.Specification;

/**
 * The buffers are singletons shared by the tests: each test uses its own L1 sets.
 */
public class MiniMipsMmuTest {
  private static final Mmu<?> MMU = new Model().getMmu();

  private static BitVector word(final long value) {
    return BitVector.valueOf(value, 32);
  }

  private static PA pa(final long value) {
    return new PA(word(value));
  }

  @Test
  public void specificationPrintsBuffersAndTransitions() {
    final String text = PowerPcMmuTest.printSpecification(() -> Specification.main(new String[0]));

    assertTrue(text, text.contains("UNMAPPED L1 ways=4 sets=128 address=PA"));
    assertTrue(text, text.contains("REGISTER MMU_PA ways=1 sets=1"));
    assertTrue(text, text.contains("pmem.START -> pmem.IF_READ [LOAD]"));
    assertTrue(text, text.contains("readData_0.START -> readData_0.BRANCH_5 [(= pmem.offset #b101)]"));
  }

  @Test
  public void modelStoresThenLoadsAWordThroughTheCaches() {
    MMU.store(word(0x10000014L), word(0xCAFEBABEL));

    assertTrue(L1.get().isHit(pa(0x10000014L)));
    assertTrue(L2.get().isHit(pa(0x10000014L)));
    assertEquals(word(0xCAFEBABEL), M.get().getData(pa(0x10000000L)).DATA.field(191, 160));

    assertEquals(word(0xCAFEBABEL), MMU.load(word(0x10000014L)));
    assertEquals(word(0), MMU.load(word(0x10000010L)));
    assertEquals(word(0x10000010L), MMU_PA.get().getData(pa(0)).value);
  }

  @Test
  public void lineEvictedFromL1IsReadFromL2() {
    // Five lines of one L1 set (bits 11..5 = 3) lie in five L2 sets (bits 16..12 differ).
    for (long line = 0; line < 5; line++) {
      MMU.store(word((line << 12) | 0x60), word(0x100 + line));
    }

    int misses = 0;
    for (long line = 0; line < 5; line++) {
      misses += L1.get().isHit(pa((line << 12) | 0x60)) ? 0 : 1;
      assertTrue(L2.get().isHit(pa((line << 12) | 0x60)));
    }
    assertEquals(1, misses);

    for (long line = 0; line < 5; line++) {
      assertEquals(word(0x100 + line), MMU.load(word((line << 12) | 0x60)));
    }
  }
}

package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Execution;

/**
 * SV39Translate converts virtual address to physical address, based on three-level page table.
 */

public final class SV39Translate {
  /**
   * Converts virtual address to physical address, based on three-level page table.
   *
   * @return Physical address.
   */
  public static PA call(final VA va) {
    final PT39.Entry pte = new PT39.Entry();
    final PA pa = new PA();

    // Step 2.
    pte.assign(SV39TranslateCycle.call(va));

    // va.ppn takes the 44 ppn bits of the entry looked up, ppn2 highest: the next level reads the
    // table that this entry names.
    va.ppn.assign(BitVector.newMapping(pte.ppn2, BitVector.newMapping(pte.ppn1, pte.ppn0)));

    // Step 3a. (pte.r = 0 and pte.x = 0).
    if (pte.r.equals(BitVector.valueOf(1, 1)) || pte.x.equals(BitVector.valueOf(1, 1))) {
      // Step 5.
      Execution.trace("Go step 5: (pte.r = 0x%s, pte.x = 0x%s)", pte.r.toHexString(), pte.x.toHexString());

    } else {
      // No leaf yet, since r and x are both 0, so the walk descends to level 1, then to level 0.
      va.i.assign(BitVector.valueOf(1, 2));
      // Step 2.1.
      pte.assign(SV39TranslateCycle.call(va));

      // Step 3b.
      if (pte.r.equals(BitVector.valueOf(1, 1)) || pte.x.equals(BitVector.valueOf(1, 1))) {
        // Step 5.
        Execution.trace("Go step 5: (pte.r = 0x%s, pte.x = 0x%s)", pte.r.toHexString(), pte.x.toHexString());

      } else {
        va.i.assign(BitVector.valueOf(0, 2));
        va.ppn.assign(BitVector.newMapping(pte.ppn2, BitVector.newMapping(pte.ppn1, pte.ppn0)));
        // Step 2.2.
        pte.assign(SV39TranslateCycle.call(va));

        // Step 3b.
        if (pte.r.equals(BitVector.valueOf(1, 1)) || pte.x.equals(BitVector.valueOf(1, 1))) {
          // Step 5.
          Execution.trace("Go step 5: (pte.r = 0x%s, pte.x = 0x%s)", pte.r.toHexString(), pte.x.toHexString());

        } else {
          // No leaf was found at any level.
          Execution.trace("SV39Translate: page-fault exception (i < 0)");
          Execution.exception("page_fault_exception");
        }
      }
    }

    // Step 6.
    // Misaligned superpage
    if (va.i.equals(BitVector.valueOf(2, 2)) && (!pte.ppn1.equals(BitVector.valueOf(0, 9)) || !pte.ppn0.equals(BitVector.valueOf(0, 9)))) {
      // A leaf at level 2 must have ppn1 and ppn0 equal to zero.
      Execution.trace("SV39Translate 6: page-fault exception (va.i = 0x%s)", va.i.toHexString());
      Execution.exception("page_fault_exception");
    }

    // A leaf at level 1 must have ppn0 equal to zero.
    if (va.i.equals(BitVector.valueOf(1, 2)) && !pte.ppn0.equals(BitVector.valueOf(0, 9))) {
      Execution.trace("SV39Translate 6: page-fault exception (va.i = 0x%s)", va.i.toHexString());
      Execution.exception("page_fault_exception");
    }

    // Step 7.
    // First case.
    if (pte.a.equals(BitVector.valueOf(0, 1))) {
      // A leaf with accessed bit 0 faults regardless of va.type.
      Execution.trace("SV39Translate 7: page-fault exception (pte.a = 0x%s)", pte.a.toHexString());
      Execution.exception("page_fault_exception");
    }

    // When va.type is 1, the leaf must also have its dirty bit set.
    if (va.type.equals(BitVector.valueOf(1, 1))) {
      if (pte.d.equals(BitVector.valueOf(0, 1))) {
        // Second case.
        Execution.trace("SV39Translate 7: page-fault exception (pte.d = 0x%s)", pte.d.toHexString());
        Execution.exception("page_fault_exception");
      }
    }

    // Step 8.
    pa.value.field(11, 0).assign(va.value.field(11, 0));
    // Example: ppn2=0x1, ppn1=0x2, ppn0=0x3 and offset 0x456 give pa 0x40403456 when the
    // level-dependent overrides below do not apply.
    pa.value.field(55, 30).assign(pte.ppn2);
    pa.value.field(29, 21).assign(pte.ppn1);
    pa.value.field(20, 12).assign(pte.ppn0);

    // At level 2, bits 29..21 and 20..12 come from va instead of pte.ppn1 and pte.ppn0.
    if (va.i.equals(BitVector.valueOf(2, 2))) {
      pa.value.field(29, 21).assign(va.value.field(29, 21));
      pa.value.field(20, 12).assign(va.value.field(20, 12));
    }

    // Bit 0 of va.i is set for levels 1 and 3. Then bits 20..12 come from va. At level 1, bits
    // 20..0 come from va, a 2^21-byte span.
    if (va.i.field(0, 0).equals(BitVector.valueOf(1, 1))) {
      pa.value.field(20, 12).assign(va.value.field(20, 12));
    }

    return pa;
  }
}

/*
 * Turns a virtual address into a physical one by walking a four-level page table. Each
 * SV48TranslateCycle.call reads the entry of level va.i, and the walk stops at the first entry
 * with r or x set. The first read uses va.i as the caller set it; later reads set it to 2, 1 and 0
 * in turn. va is changed in place, since its i and ppn fields carry the current level and the next
 * table between reads. The leaf is then checked for alignment and for its a and d bits, and
 * combined with va's offset.
 */
package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Execution;

/**
 * SV48Translate converts virtual address to physical address, based on four-level page table.
 */

public final class SV48Translate {
  /**
   * An entry with neither r nor x set points to the next table down.
   */
  private static boolean isLeaf(final PT48.Entry pte) {
    return pte.r.equals(BitVector.valueOf(1, 1)) || pte.x.equals(BitVector.valueOf(1, 1));
  }

  /**
   * Converts virtual address to physical address, based on four-level page table.
   *
   * @return Physical address.
   */
  public static PA call(final VA va) {
    final PT48.Entry pte = new PT48.Entry();
    final PA pa = new PA();

    // Step 2.
    pte.assign(SV48TranslateCycle.call(va));

    // va.ppn becomes the entry's 44-bit page number, with ppn3 highest, so the next read finds its
    // table there.
    va.ppn.assign(BitVector.newMapping(pte.ppn3, pte.ppn2, pte.ppn1, pte.ppn0));

    // Step 3: a leaf has r = 1 or x = 1, otherwise the walk goes one level down.
    if (isLeaf(pte)) {
      Execution.trace("Go step 5: (pte.r = 0x%s, pte.x = 0x%s)", pte.r.toHexString(), pte.x.toHexString());
    } else {
      va.i.assign(BitVector.valueOf(2, 2));
      // This read uses va.ppn as set from the first entry above.
      pte.assign(SV48TranslateCycle.call(va));

      if (isLeaf(pte)) {
        Execution.trace("Go step 5: (pte.r = 0x%s, pte.x = 0x%s)", pte.r.toHexString(), pte.x.toHexString());
      } else {
        va.i.assign(BitVector.valueOf(1, 2));
        va.ppn.assign(BitVector.newMapping(pte.ppn3, pte.ppn2, pte.ppn1, pte.ppn0));
        pte.assign(SV48TranslateCycle.call(va));

        if (isLeaf(pte)) {
          Execution.trace("Go step 5: (pte.r = 0x%s, pte.x = 0x%s)", pte.r.toHexString(), pte.x.toHexString());
        } else {
          va.i.assign(BitVector.valueOf(0, 2));
          va.ppn.assign(BitVector.newMapping(pte.ppn3, pte.ppn2, pte.ppn1, pte.ppn0));
          pte.assign(SV48TranslateCycle.call(va));

          if (isLeaf(pte)) {
            Execution.trace("Go step 5: (pte.r = 0x%s, pte.x = 0x%s)", pte.r.toHexString(), pte.x.toHexString());
          } else {
            // None of the four entries read was a leaf, and va.i is left at 0.
            Execution.trace("SV48Translate: page-fault exception (i < 0)");
            Execution.exception("page_fault_exception");
          }
        }
      }
    }

    // Step 6: misaligned superpage.
    if (va.i.equals(BitVector.valueOf(3, 2))
        && !BitVector.newMapping(pte.ppn2, pte.ppn1, pte.ppn0).equals(BitVector.valueOf(0, 27))) {
      // A level-3 leaf faults unless ppn2, ppn1 and ppn0, 27 bits together, are all zero.
      Execution.trace("SV48Translate 6: page-fault exception (va.i = 0x%s)", va.i.toHexString());
      Execution.exception("page_fault_exception");
    }

    // A level-2 leaf needs ppn1 and ppn0 to be zero, and a level-1 leaf needs only ppn0 to be
    // zero; a level-0 leaf is not checked.
    if (va.i.equals(BitVector.valueOf(2, 2))
        && !BitVector.newMapping(pte.ppn1, pte.ppn0).equals(BitVector.valueOf(0, 18))) {
      Execution.trace("SV48Translate 6: page-fault exception (va.i = 0x%s)", va.i.toHexString());
      Execution.exception("page_fault_exception");
    }

    if (va.i.equals(BitVector.valueOf(1, 2)) && !pte.ppn0.equals(BitVector.valueOf(0, 9))) {
      Execution.trace("SV48Translate 6: page-fault exception (va.i = 0x%s)", va.i.toHexString());
      Execution.exception("page_fault_exception");
    }

    // Step 7.
    if (pte.a.equals(BitVector.valueOf(0, 1))) {
      // The accessed bit must be set whatever va.type is.
      Execution.trace("SV48Translate 7: page-fault exception (pte.a = 0x%s)", pte.a.toHexString());
      Execution.exception("page_fault_exception");
    }

    // For va.type 1 the dirty bit must also be set; with type 0, d is not checked.
    if (va.type.equals(BitVector.valueOf(1, 1)) && pte.d.equals(BitVector.valueOf(0, 1))) {
      Execution.trace("SV48Translate 7: page-fault exception (pte.d = 0x%s)", pte.d.toHexString());
      Execution.exception("page_fault_exception");
    }

    // Step 8.
    pa.value.field(11, 0).assign(va.value.field(11, 0));
    // Example at level 0: ppn3=0x1, ppn2=0x2, ppn1=0x3, ppn0=0x4 and offset 0x567 give pa
    // 0x8080604567.
    pa.value.field(55, 39).assign(pte.ppn3);
    pa.value.field(38, 30).assign(pte.ppn2);
    pa.value.field(29, 21).assign(pte.ppn1);
    pa.value.field(20, 12).assign(pte.ppn0);

    // A superpage takes the low bits of its page number from va.
    if (va.i.equals(BitVector.valueOf(3, 2))) {
      // A level-3 leaf keeps only ppn3, so it maps 2^39 bytes.
      pa.value.field(38, 12).assign(va.value.field(38, 12));
    } else if (va.i.equals(BitVector.valueOf(2, 2))) {
      // A level-2 leaf takes bits 29..12 from va, which spans 2^30 bytes.
      pa.value.field(29, 12).assign(va.value.field(29, 12));
    } else if (va.i.equals(BitVector.valueOf(1, 2))) {
      // A level-1 leaf takes bits 20..12 from va, which spans 2^21 bytes.
      pa.value.field(20, 12).assign(va.value.field(20, 12));
    }

    // On return, va.i still holds the level of the leaf, and va.ppn holds the page number of the
    // last non-leaf entry, or of the first entry read if it was the leaf.
    return pa;
  }
}

package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Execution;

/**
 * {@link SV48TranslateCycle} reads the page table entry of level {@code va.i}: the table lies at
 * SATP.PPN on the first level and at {@code va.ppn} below it, and the slice of the virtual page
 * number of the level picks the entry.
 */

public final class SV48TranslateCycle {
  /**
   * Reads the page table entry of the current level, checking that it is valid.
   *
   * @return Page table entry.
   */
  public static PT48.Entry call(final VA va) {
    final PT48.Entry pte = new PT48.Entry();
    final BitVector base = BitVector.newEmpty(56);
    final BitVector temp = BitVector.newEmpty(56);
    final VA temp_va = new VA();
    final PTAddress temp_address = new PTAddress();

    temp.assign(BitVector.valueOf(0, 56));

    if (va.i.equals(BitVector.valueOf(3, 2))) {
      temp.field(43, 0).assign(Extern.get().SATP_PPN());
      base.assign(BitVector.newMapping(temp.field(43, 0), BitVector.valueOf(0, 12)));
      temp.assign(BitVector.valueOf(0, 56));
      temp.field(8, 0).assign(va.value.field(47, 39));
    } else if (va.i.equals(BitVector.valueOf(2, 2))) {
      temp.field(43, 0).assign(va.ppn);
      base.assign(BitVector.newMapping(temp.field(43, 0), BitVector.valueOf(0, 12)));
      temp.assign(BitVector.valueOf(0, 56));
      temp.field(8, 0).assign(va.value.field(38, 30));
    } else if (va.i.equals(BitVector.valueOf(1, 2))) {
      temp.field(43, 0).assign(va.ppn);
      base.assign(BitVector.newMapping(temp.field(43, 0), BitVector.valueOf(0, 12)));
      temp.assign(BitVector.valueOf(0, 56));
      temp.field(8, 0).assign(va.value.field(29, 21));
    } else if (va.i.equals(BitVector.valueOf(0, 2))) {
      temp.field(43, 0).assign(va.ppn);
      base.assign(BitVector.newMapping(temp.field(43, 0), BitVector.valueOf(0, 12)));
      temp.assign(BitVector.valueOf(0, 56));
      temp.field(8, 0).assign(va.value.field(20, 12));
    }

    // The entry address is the table base plus eight times the slice.
    temp_address.value.assign(BitVector.newMapping(temp.field(52, 0), BitVector.valueOf(0, 3)));
    temp_address.value.field(55, 12).assign(base.field(55, 12));

    // The table is read through memory at that physical address.
    temp_va.assign(va);
    temp_va.value.assign(BitVector.valueOf(0, 53));
    temp_va.is_pa.assign(BitVector.valueOf(1, 1));
    temp_va.pa.assign(temp_address.value);

    pte.assign(PT48.get().getData(temp_va));

    if (pte.v.equals(BitVector.valueOf(0, 1))) {
      Execution.trace("SV48TranslateCycle: page-fault exception (pte.v = 0x%s)", pte.v.toHexString());
      Execution.exception("page_fault_exception");
    }

    if (pte.r.equals(BitVector.valueOf(0, 1)) && pte.w.equals(BitVector.valueOf(1, 1))) {
      Execution.trace("SV48TranslateCycle: page-fault exception (pte.r = 0x%s, pte.w = 0x%s)",
          pte.r.toHexString(), pte.w.toHexString());
      Execution.exception("page_fault_exception");
    }

    return pte;
  }
}

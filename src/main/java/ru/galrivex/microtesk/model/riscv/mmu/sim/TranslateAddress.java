package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * {@link TranslateAddress} converts virtual address to physical address: a physical one is taken
 * as is, otherwise SATP.MODE chooses the SV39 or SV48 page table walk.
 */

public final class TranslateAddress {
  /**
   * Converts virtual address to physical address.
   *
   * @return Physical address.
   */
  public static PA call(final VA va) {
    final PA pa = new PA();

    if (va.is_pa.equals(BitVector.valueOf(1, 1))) {
      pa.value.assign(va.pa);
    } else {
      if (Extern.get().SATP_MODE().equals(BitVector.valueOf(8, 4))) {
        pa.assign(SV39Translate.call(va));
      } else if (Extern.get().SATP_MODE().equals(BitVector.valueOf(9, 4))) {
        pa.assign(SV48Translate.call(va));
      }
    }

    return pa;
  }
}

package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Execution;

/**
 * {@link PreTranslateAddress} converts virtual address to physical address, checking protection.
 */

public final class PreTranslateAddress {
  /**
   * Converts virtual address to physical address, checking protection.
   *
   * @return Physical address.
   */
  public static PA call(final VA va) {
    final PA pa = new PA();

    // i_flag 0 means no starting level was chosen yet. Setting it to 1 keeps later calls from
    // resetting va.i. The caller's VA is modified.
    if (va.i_flag.equals(BitVector.valueOf(0, 1))) {
      va.i_flag.assign(BitVector.valueOf(1, 1));

      // Only mode 8 selects level 2. Every other mode, including 0, sets level 3.
      if (Extern.get().SATP_MODE().equals(BitVector.valueOf(8, 4))) {
        // sv39
        va.i.assign(BitVector.valueOf(2, 2));
      } else {
        // sv48
        va.i.assign(BitVector.valueOf(3, 2));
      }
    }

    // Translate unless the mode is bare.
    if (!Extern.get().SATP_MODE().equals(BitVector.valueOf(0, 4))) {
      // Any nonzero SATP_MODE goes through TranslateAddress.
      pa.assign(TranslateAddress.call(va));
    } else {
      // Copies va.value into bits 52..0. Bits 55..53 keep the zero of the new PA.
      pa.value.field(52, 0).assign(va.value);

      Execution.trace(
          "Mmu.PreTranslateAddress: satp.mode=%s. No translation or protection.",
          Extern.get().SATP_MODE().toHexString()
      );
    }

    return  pa;
  }
}

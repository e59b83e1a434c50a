/*
 * Groups the Lui and Auipc decoders, also members of DecoderRv32i, under one lazily built
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32i_load_upper_imm extends DecoderGroup {
  private static DecoderRv32i_load_upper_imm instance = null;

  public static DecoderRv32i_load_upper_imm get() {
    if (null == instance) {
      instance = new DecoderRv32i_load_upper_imm();
    }
    return instance;
  }

  private DecoderRv32i_load_upper_imm() {
    // Only the low 7 bits are 1, and the 3-bit run set in the _rri and _mmu patterns is 0 here.
    super(32,true,"00000000000000000000000001111111");
    add(DecoderLui.get());
    add(DecoderAuipc.get());
  }
}

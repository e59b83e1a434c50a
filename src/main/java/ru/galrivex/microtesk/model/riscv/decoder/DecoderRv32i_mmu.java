/*
 * Groups the eight decoders Lb, Lh, Lw, Lbu, Lhu, Sb, Sh and Sw. DecoderRv32i adds this whole
 * group as a single member.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32i_mmu extends DecoderGroup {
  private static DecoderRv32i_mmu instance = null;

  public static DecoderRv32i_mmu get() {
    if (null == instance) {
      instance = new DecoderRv32i_mmu();
    }
    return instance;
  }

  private DecoderRv32i_mmu() {
    // Identical to DecoderRv32i_arithmetic_rri's pattern: a 3-bit run plus the low 7 bits.
    super(32,true,"00000000000000000111000001111111");
    add(DecoderLb.get());
    add(DecoderLh.get());
    add(DecoderLw.get());
    add(DecoderLbu.get());
    add(DecoderLhu.get());
    add(DecoderSb.get());
    add(DecoderSh.get());
    add(DecoderSw.get());
  }
}

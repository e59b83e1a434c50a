/*
 * Groups fourteen decoders, Ecall through the six Csrr* variants, into one shared instance. That
 * instance is the only member of DecoderRv32i_sys.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32i_system extends DecoderGroup {
  private static DecoderRv32i_system instance = null;

  public static DecoderRv32i_system get() {
    if (null == instance) {
      instance = new DecoderRv32i_system();
    }
    return instance;
  }

  private DecoderRv32i_system() {
    // Null pattern, as in DecoderRv32i_sys, so neither level of this nesting passes a mask string.
    super(32,true,null);
    add(DecoderEcall.get());
    add(DecoderEbreak.get());
    add(DecoderFence.get());
    add(DecoderFence_i.get());
    add(DecoderMret.get());
    add(DecoderSret.get());
    add(DecoderUret.get());
    add(DecoderWfi.get());
    add(DecoderCsrrw.get());
    add(DecoderCsrrs.get());
    add(DecoderCsrrc.get());
    add(DecoderCsrrwi.get());
    add(DecoderCsrrsi.get());
    add(DecoderCsrrci.get());
  }
}

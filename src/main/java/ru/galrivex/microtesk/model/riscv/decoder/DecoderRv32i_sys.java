/*
 * Wraps the single DecoderRv32i_system group, so its fourteen decoders are reached one level
 * deeper, with null passed instead of a pattern.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32i_sys extends DecoderGroup {
  private static DecoderRv32i_sys instance = null;

  public static DecoderRv32i_sys get() {
    if (null == instance) {
      instance = new DecoderRv32i_sys();
    }
    return instance;
  }

  private DecoderRv32i_sys() {
    super(32,true,null);
    add(DecoderRv32i_system.get());
  }
}

/*
 * Collects five decoder groups for 32-bit words: ALU, load/store, branch, FP and FP branch. They
 * are registered once, in the constructor of the lazily created singleton.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderChannel1 extends DecoderGroup {
  private static DecoderChannel1 instance = null;

  public static DecoderChannel1 get() {
    if (null == instance) {
      instance = new DecoderChannel1();
    }

    return instance;
  }

  private DecoderChannel1() {
    super(32, true, null);
    add(DecoderALU.get());
    add(DecoderLoadStore.get());
    add(DecoderBranch.get());
    add(DecoderFP.get());
    add(DecoderFPBranch.get());
  }
}

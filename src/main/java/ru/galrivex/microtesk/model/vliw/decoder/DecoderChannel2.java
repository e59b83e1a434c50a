/*
 * Lazily created group of the ALU, load/store, FP and NOP decoders; branch images are left to
 * DecoderChannel1, which alone holds the branch groups.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderChannel2 extends DecoderGroup {
  private static DecoderChannel2 instance = null;

  public static DecoderChannel2 get() {
    if (null == instance) {
      instance = new DecoderChannel2();
    }

    return instance;
  }

  /**
   * Reuses the same subgroup singletons as DecoderChannel1, minus DecoderBranch and
   * DecoderFPBranch.
   */
  private DecoderChannel2() {
    super(32, true, null);
    add(DecoderALU.get());
    add(DecoderLoadStore.get());
    add(DecoderFP.get());
    // NOP appears in this group only, not in DecoderChannel1.
    add(DecoderNOP.get());
  }
}

/*
 * Groups 12-bit branch-offset decoders, and DecoderBRANCH_IMM is currently its only member.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The Class DecoderBRANCH_OFFSET.
 */
public final class DecoderBRANCH_OFFSET extends DecoderGroup {
  private static DecoderBRANCH_OFFSET instance = null;

  /**
   * get instance DecoderBRANCH_OFFSET.
   */
  public static DecoderBRANCH_OFFSET get() {
    if (null == instance) {
      instance = new DecoderBRANCH_OFFSET();
    }
    return instance;
  }

  private DecoderBRANCH_OFFSET() {
    super(12, true, null);
    // The group holds only the immediate form, added once when the singleton is built.
    add(DecoderBRANCH_IMM.get());
  }
}

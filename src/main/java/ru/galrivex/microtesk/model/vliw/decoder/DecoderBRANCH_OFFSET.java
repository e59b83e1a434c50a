/*
 * Groups the branch-offset decoders that BEQ and BNE use for their last field; it is sized 16 and
 * its only member decodes the immediate form.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * A branch offset: the 16-bit immediate.
 */
public final class DecoderBRANCH_OFFSET extends DecoderGroup {
  private static DecoderBRANCH_OFFSET instance = null;

  public static DecoderBRANCH_OFFSET get() {
    if (null == instance) {
      instance = new DecoderBRANCH_OFFSET();
    }
    return instance;
  }

  private DecoderBRANCH_OFFSET() {
    super(16, true, null);
    add(DecoderBRANCH_IMM.get());
  }
}

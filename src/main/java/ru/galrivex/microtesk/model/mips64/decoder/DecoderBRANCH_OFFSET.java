/*
 * Sixteen-bit decoder group whose sole member is DecoderBRANCH_IMM; it is created on the first
 * get() and shared afterwards.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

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

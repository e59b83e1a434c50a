/*
 * Twenty-one-bit decoder group whose sole member is DecoderBRANCH_IMM21; it is created on the
 * first get() and shared afterwards.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET21 extends DecoderGroup {

  private static DecoderBRANCH_OFFSET21 instance = null;

  public static DecoderBRANCH_OFFSET21 get() {
    if (null == instance) {
      instance = new DecoderBRANCH_OFFSET21();
    }

    return instance;
  }

  private DecoderBRANCH_OFFSET21() {
    super(21, true, null);
    add(DecoderBRANCH_IMM21.get());
  }
}

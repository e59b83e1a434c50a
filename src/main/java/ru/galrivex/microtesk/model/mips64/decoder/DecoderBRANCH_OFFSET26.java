/*
 * Twenty-six-bit decoder group whose sole member is DecoderBRANCH_IMM26; it is created on the
 * first get() and shared afterwards.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET26 extends DecoderGroup {

  private static DecoderBRANCH_OFFSET26 instance = null;

  public static DecoderBRANCH_OFFSET26 get() {
    if (null == instance) {
      instance = new DecoderBRANCH_OFFSET26();
    }

    return instance;
  }

  private DecoderBRANCH_OFFSET26() {
    super(26, true, null);
    add(DecoderBRANCH_IMM26.get());
  }
}

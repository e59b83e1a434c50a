/*
 * Top-level 32-bit decoder: a singleton group, created on the first get() and reused afterwards,
 * whose only registered member is DecoderInstruction.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class Decoder extends DecoderGroup {

  private static Decoder instance = null;
  public static Decoder get() {
    if (null == instance) {
      instance = new Decoder();
    }

    return instance;
  }

  private Decoder() {
    super(32, true, null);
    add(DecoderInstruction.get());
  }
}

package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class Decoder extends DecoderGroup {
  private static Decoder instance = null;

  /**
   * Built on the first call. Later calls return the same group.
   */
  public static Decoder get() {
    if (null == instance) {
      instance = new Decoder();
    }
    return instance;
  }

  private Decoder() {
    super(32, true, null);

    add(DecoderInstruction.get());
    add(DecoderInstruction16.get());
  }
}

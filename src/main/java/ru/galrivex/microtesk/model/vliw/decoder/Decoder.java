/*
 * Top-level decoder singleton over 64-bit images. It is built once on the first get() call and
 * holds only the DecoderInstruction group beneath it.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * This class implements decoder as a singleton.
 *
 */
public final class Decoder extends DecoderGroup {
  private static Decoder instance = null;

  public static Decoder get() {
    if (null == instance) {
      instance = new Decoder();
    }

    return instance;
  }

  private Decoder() {
    super(64, true, null);
    add(DecoderInstruction.get());
  }
}

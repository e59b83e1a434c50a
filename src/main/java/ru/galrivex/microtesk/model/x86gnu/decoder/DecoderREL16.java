package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * A 16-bit relative operand: a label offset decodes as its 16-bit immediate.
 */
public final class DecoderREL16 extends DecoderGroup {
  private static DecoderREL16 instance = null;

  public static DecoderREL16 get() {
    if (null == instance)
      instance = new DecoderREL16();

    return instance;
  }

  private DecoderREL16() {
    super(16, false, null);

    add(DecoderIMM16.get());
  }
}

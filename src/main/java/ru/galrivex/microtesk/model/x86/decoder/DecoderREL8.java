package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * An 8-bit relative operand: a label offset decodes as its 8-bit immediate.
 */
public final class DecoderREL8 extends DecoderGroup {
  private static DecoderREL8 instance = null;

  public static DecoderREL8 get() {
    if (null == instance)
      instance = new DecoderREL8();

    return instance;
  }

  private DecoderREL8() {
    super(8, false, null);

    add(DecoderIMM8.get());
  }
}

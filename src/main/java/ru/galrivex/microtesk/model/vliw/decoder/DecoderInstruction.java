/*
 * Wraps DecoderVliw in a group for 64-bit images. The channel and operation groups below it work
 * on 32 bits.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderInstruction extends DecoderGroup {
  private static DecoderInstruction instance = null;

  public static DecoderInstruction get() {
    if (null == instance) {
      instance = new DecoderInstruction();
    }

    return instance;
  }

  private DecoderInstruction() {
    super(64, true, null);
    add(DecoderVliw.get());
  }
}

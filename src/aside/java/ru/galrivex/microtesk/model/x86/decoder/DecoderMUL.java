/*
 * Collects four MUL decoder items into one group, created once on the first get call and
 * registered in a fixed order.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMUL extends DecoderGroup {
  private static DecoderMUL instance = null;

  public static DecoderMUL get() {
    if (null == instance)
      instance = new DecoderMUL();
    return instance;
  }

  private DecoderMUL() {
    super(41, false);

    add(DecoderMUL_R8.get());
    add(DecoderMUL_M8.get());
    add(DecoderMUL_R16.get());
    add(DecoderMUL_M16.get());
  }
}

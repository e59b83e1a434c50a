/*
 * Groups DecoderDcps1, DecoderDcps2, DecoderDcps3 and DecoderDrps into one 32-bit group. They are
 * registered in the constructor, which get() runs only while no instance exists.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderDebugState extends DecoderGroup {
  private static DecoderDebugState instance = null;

  public static DecoderDebugState get() {
    if (null == instance) {
      instance = new DecoderDebugState();
    }
    return instance;
  }

  private DecoderDebugState() {
    super(32, true, null);
    add(DecoderDcps1.get());
    add(DecoderDcps2.get());
    add(DecoderDcps3.get());
    add(DecoderDrps.get());
  }
}

/*
 * Groups the 16-bit operation decoders; its one member is DecoderRvc, added once when get() first
 * builds the singleton.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderOp16 extends DecoderGroup {
  private static DecoderOp16 instance = null;

  public static DecoderOp16 get() {
    if (null == instance) {
      instance = new DecoderOp16();
    }
    return instance;
  }

  private DecoderOp16() {
    super(16, false, null);
    add(DecoderRvc.get());
  }
}

/*
 * Groups the ALU operation decoders into one 32-bit group, created on the first get() call and
 * reused afterwards. Each member is obtained through its own get(), so this group holds the same
 * instances as any other caller of those methods.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * This class implements alu operation group decoder.
 *
 */
public final class DecoderALU extends DecoderGroup {
  private static DecoderALU instance = null;

  public static DecoderALU get() {
    if (null == instance) {
      instance = new DecoderALU();
    }

    return instance;
  }

  private DecoderALU() {
    super(32, true, null);

    add(DecoderADD.get());
    add(DecoderADDI.get());
    add(DecoderSUB.get());
    add(DecoderMUL.get());
    add(DecoderSLL.get());
    add(DecoderSRL.get());
    add(DecoderMOVN.get());
    add(DecoderMOVZ.get());
    add(DecoderMOVE.get());
    add(DecoderAND.get());
    add(DecoderOR.get());
    add(DecoderXOR.get());
    add(DecoderSLT.get());
    add(DecoderSLTI.get());
  }
}

/*
 * Wraps one child decoder group in a single shared group that has no mask of its own.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS64AluOp extends DecoderGroup {
  private static DecoderMIPS64AluOp instance = null;
  public static DecoderMIPS64AluOp get() {
    if (null == instance) {
      instance = new DecoderMIPS64AluOp();
    }
    return instance;
  }

  private DecoderMIPS64AluOp() {
    // Passes a null mask and registers the one child below.
    super(32, true, null);

    add(DecoderMipsAluOp.get());
  }
}

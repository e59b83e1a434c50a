/*
 * Collects the two debug-return and breakpoint decoders into one group. The group is created once,
 * on the first get() call, and builds its members through their own get().
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsSysDebugOp extends DecoderGroup {

  private static DecoderMipsSysDebugOp instance = null;
  public static DecoderMipsSysDebugOp get() {
    if (null == instance) {
      instance = new DecoderMipsSysDebugOp();
    }

    return instance;
  }

  private DecoderMipsSysDebugOp() {
    // Passes null as the third argument, the same as the C0 and trap groups.
    super(32, true, null);

    add(DecoderDeret.get());
    add(DecoderSdbbp.get());
  };

}

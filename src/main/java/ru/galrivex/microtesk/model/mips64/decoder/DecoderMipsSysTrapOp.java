/*
 * Collects fourteen 32-bit decoders into one group built lazily on the first get() call: break and
 * syscall, plus the register and immediate variants of the trap comparisons. This group is nested
 * inside DecoderMipsSysOp.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsSysTrapOp extends DecoderGroup {

  private static DecoderMipsSysTrapOp instance = null;
  public static DecoderMipsSysTrapOp get() {
    if (null == instance) {
      instance = new DecoderMipsSysTrapOp();
    }

    return instance;
  }

  private DecoderMipsSysTrapOp() {
    // Passes null as the third argument, the same as the debug and C0 groups.
    super(32, true, null);

    add(DecoderBreak_ins.get());
    add(DecoderSyscall.get());
    add(DecoderTeq.get());
    add(DecoderTeqi.get());

    add(DecoderTge.get());
    add(DecoderTgei.get());
    add(DecoderTgeiu.get());
    add(DecoderTgeu.get());

    add(DecoderTlt.get());
    add(DecoderTlti.get());
    add(DecoderTltiu.get());
    add(DecoderTltu.get());

    add(DecoderTne.get());
    add(DecoderTnei.get());
  };

}

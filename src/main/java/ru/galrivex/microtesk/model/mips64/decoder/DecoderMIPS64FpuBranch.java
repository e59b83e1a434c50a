/*
 * Lazily creates one shared decoder group, built with 32, true and no pattern, holding two child
 * groups added in a fixed order.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS64FpuBranch extends DecoderGroup {
  private static DecoderMIPS64FpuBranch instance = null;

  public static DecoderMIPS64FpuBranch get() {
    if (null == instance)
      instance = new DecoderMIPS64FpuBranch();
    return instance;
  }

  private DecoderMIPS64FpuBranch() {
    // Passes null where the Cond child group passes a 32-character bit string.
    super(32, true, null);

    add(DecoderMIPS64FpuBranchCond.get());
    add(DecoderMIPS64FpuBranchOp.get());
  }
}

/*
 * Gathers the Bc1f, Bc1fl, Bc1t and Bc1tl decoders into one DecoderGroup, built once on first
 * request.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS64FpuBranchOp extends DecoderGroup {
  private static DecoderMIPS64FpuBranchOp instance = null;

  /**
   * Builds the group on the first call and returns that same instance on every later call.
   */
  public static DecoderMIPS64FpuBranchOp get() {
    if (null == instance)
      instance = new DecoderMIPS64FpuBranchOp();
    return instance;
  }

  /**
   * Private so that get() is the only way to obtain this group.
   */
  private DecoderMIPS64FpuBranchOp() {
    super(32, true, "11111111111000110000000000000000");

    // Each member decoder is obtained through its own get().
    add(DecoderBc1f.get());
    add(DecoderBc1fl.get());
    add(DecoderBc1t.get());
    add(DecoderBc1tl.get());
  }
}

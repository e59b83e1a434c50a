/*
 * Collects seven 32-bit decoders, from DecoderB through DecoderTbz, into one group. get() builds
 * the group and registers them all only on its first call, then returns the same instance.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderCondBranch extends DecoderGroup {
  private static DecoderCondBranch instance = null;

  public static DecoderCondBranch get() {
    if (null == instance) {
      instance = new DecoderCondBranch();
    }
    return instance;
  }

  private DecoderCondBranch() {
    super(32, true, null);
    add(DecoderB.get());
    add(DecoderCbnz.get());
    add(DecoderCbnz_32.get());
    add(DecoderCbz.get());
    add(DecoderCbz_32.get());
    add(DecoderTbnz.get());
    add(DecoderTbz.get());
  }
}

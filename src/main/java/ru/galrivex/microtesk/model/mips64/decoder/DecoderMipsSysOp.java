/*
 * Forms the top of a tree of system-instruction decoders. Five nested groups sit beside ten single
 * decoders, and all fifteen members are registered in the order they are added. The whole tree is
 * built once, on the first get() call, and reused from then on.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsSysOp extends DecoderGroup {

  private static DecoderMipsSysOp instance = null;
  public static DecoderMipsSysOp get() {
    if (null == instance) {
      instance = new DecoderMipsSysOp();
    }

    return instance;
  }

  private DecoderMipsSysOp() {
    super(32, true, null);

    // Each nested group is fetched through get(), so constructing this group also builds every
    // group and decoder beneath it. Other callers of those get() methods then receive the same
    // instances.
    add(DecoderMipsSysTrapOp.get());
    add(DecoderMipsSysDebugOp.get());
    add(DecoderMipsSysC0Op.get());
    add(DecoderMipsSysC2Op.get());
    add(DecoderMipsSysLSOp.get());
    add(DecoderCache.get());
    add(DecoderMfhi.get());
    add(DecoderMflo.get());
    add(DecoderMthi.get());
    add(DecoderMtlo.get());

    add(DecoderTlbwi.get());
    add(DecoderTlbwr.get());

    add(DecoderWait.get());

    add(DecoderEhb.get());
  };

}

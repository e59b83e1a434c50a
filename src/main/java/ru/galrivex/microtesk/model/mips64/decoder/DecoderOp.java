/*
 * Collects five operation decoders under one 32-bit group that has no opcode pattern of its own;
 * each decoder is fetched through its singleton get() and added in the order shown.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderOp                      
    extends DecoderGroup {
  private static DecoderOp instance = null;
  public static DecoderOp get() {
    if (null == instance) {
      instance = new DecoderOp();
    }
    return instance;
  }
  private DecoderOp() {
    super(32, true, null);
    add(DecoderMIPS64AluOp.get());
    add(DecoderMIPS64BpuOp.get());
    add(DecoderMIPS64MmuOp.get());
    add(DecoderMIPS64SysOp.get());
    add(DecoderMIPS64FpuOp.get());
  }
}

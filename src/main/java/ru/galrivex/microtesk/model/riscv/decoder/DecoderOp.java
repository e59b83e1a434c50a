/*
 * Groups the 32-bit instruction-set decoders into one shared decoder. Its constructor registers
 * twelve sub-decoders: seven named Rv32 and five named Rv64.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderOp extends DecoderGroup
{
  private static DecoderOp instance = null;

  public static DecoderOp get()
  {
    if (null == instance)
      instance = new DecoderOp();
    return instance;
  }

  private DecoderOp()
  {
    // No pattern string is passed here, unlike the item decoders, which give both a pattern and a
    // mask.
    super(32, true, null);

    add(DecoderRv32i.get());
    add(DecoderRv32i_sys.get());
    add(DecoderRv32m.get());
    add(DecoderRv32a.get());
    add(DecoderRv32f.get());
    add(DecoderRv32d.get());
    add(DecoderRv32v.get());
    add(DecoderRv64i.get());
    add(DecoderRv64m.get());
    add(DecoderRv64a.get());
    add(DecoderRv64f.get());
    add(DecoderRv64d.get());
  }
}

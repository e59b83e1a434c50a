/*
 * Builds a single shared 16-bit decoder group whose only member is DecoderRvc, added once in the
 * private constructor.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderOp16 extends DecoderGroup
{
  private static DecoderOp16 instance = null;

  public static DecoderOp16 get()
  {
    if (null == instance)
      instance = new DecoderOp16();
    return instance;
  }

  private DecoderOp16()
  {
    super(16, true, null);

    add(DecoderRvc.get());
  }
}

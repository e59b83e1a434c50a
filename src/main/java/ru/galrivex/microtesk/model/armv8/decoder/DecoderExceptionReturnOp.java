/*
 * Groups the exception-return decoders, here only DecoderEret, behind one lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderExceptionReturnOp extends DecoderGroup
{
  private static DecoderExceptionReturnOp instance = null;

  public static DecoderExceptionReturnOp get()
  {
    if (null == instance)
      instance = new DecoderExceptionReturnOp();
    return instance;
  }

  private DecoderExceptionReturnOp()
  {
    // An all-ones mask means all 32 bits take part, the same mask DecoderEret uses.
    super(
        32, // size
        /* msb0 = */ true,
               "11111111111111111111111111111111" // opc_mask
          );
    add(DecoderEret.get());
  }
}

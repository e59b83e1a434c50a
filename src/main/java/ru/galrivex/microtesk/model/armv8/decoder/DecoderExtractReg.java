/*
 * Groups DecoderExtr and DecoderExtr_32 under a mask covering the first 11 positions, the bits
 * both encodings fix and where they differ.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderExtractReg extends DecoderGroup
{
  private static DecoderExtractReg instance = null;

  public static DecoderExtractReg get()
  {
    if (null == instance)
      instance = new DecoderExtractReg();
    return instance;
  }

  private DecoderExtractReg()
  {
    super(
        32, // size
        /* msb0 = */ true,
               "11111111111000000000000000000000" // opc_mask
          );
    add(DecoderExtr.get());
    add(DecoderExtr_32.get());
  }
}

/*
 * Collects five instruction decoders, Svc, Hvc, Smc, Brk and Hlt, under one shared mask and
 * exposes the group as a single lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderExceptionGeneration extends DecoderGroup
{
  private static DecoderExceptionGeneration instance = null;

  public static DecoderExceptionGeneration get()
  {
    if (null == instance)
      instance = new DecoderExceptionGeneration();
    return instance;
  }

  private DecoderExceptionGeneration()
  {
    // The mask fixes the first 11 and last 5 positions, the same bits DecoderHlt and DecoderHvc
    // fix, where for example Hlt ends 00000 and Hvc ends 00010.
    super(
        32, // size
        /* msb0 = */ true,
               "11111111111000000000000000011111" // opc_mask
          );
    add(DecoderSvc.get());
    add(DecoderHvc.get());
    add(DecoderSmc.get());
    add(DecoderBrk.get());
    add(DecoderHlt.get());
  }
}

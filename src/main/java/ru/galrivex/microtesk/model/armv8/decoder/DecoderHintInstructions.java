package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Uses the same mask as DecoderHint, its only member, so membership rests on the 25 fixed bits.
 */
public final class DecoderHintInstructions extends DecoderGroup
{
  private static DecoderHintInstructions instance = null;

  public static DecoderHintInstructions get()
  {
    if (null == instance)
      instance = new DecoderHintInstructions();
    return instance;
  }

  private DecoderHintInstructions()
  {
    super(
        32, // size
        /* msb0 = */ true,
               "11111111111111111111000000011111" // opc_mask
          );
    add(DecoderHint.get());
  }
}

/*
 * Builds, on first request, a single shared group decoder for 32-bit words whose only member is
 * the nop item decoder.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * MicroTESK: Decoder for the non-terminal <b>PowerPCNopOp</b>.
 */
public final class DecoderPowerPCNopOp extends DecoderGroup
{
  private static DecoderPowerPCNopOp instance = null;
  public static DecoderPowerPCNopOp get()
  {
    if ( null == instance )
    {
      instance = new DecoderPowerPCNopOp();
    }
    return instance;
  }

  private DecoderPowerPCNopOp() {
    // Width, flag and all-ones mask match those the nop item decoder passes to its own
    // constructor.
    super(32, true, "11111111111111111111111111111111");
    add(DecoderNop.get());
  }
}

/*
 * Combines the ALU, load/store, FP and NOP decoders for 32-bit words into one shared decoder that
 * get builds on its first call, adding them in that order.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.decoder.DecoderGroup;

public final class DecoderChannel2 extends DecoderGroup
{
  private static DecoderChannel2 instance = null;

  public static DecoderChannel2 get ()
  {
    if (null == instance)
      instance = new DecoderChannel2 ();
    return instance;
  }

  private DecoderChannel2 ()
  {
    super (32,
            true
          );
    add (DecoderALU.get ());
    add (DecoderLoadStore.get ());
    add (DecoderFP.get ());
    add (DecoderNOP.get ());
  }
}

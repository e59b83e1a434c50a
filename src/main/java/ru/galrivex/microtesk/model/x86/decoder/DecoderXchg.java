/*
 * Groups the four XCHG decoders, register-register at 8 and 16 bits plus register-memory at both
 * sizes, behind one lazily created instance.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderXchg extends DecoderGroup
{
  private static DecoderXchg instance = null;
  
  public static DecoderXchg get()
  {
    if (null == instance)
      instance = new DecoderXchg();
    return instance;
  }

  private DecoderXchg()
  {
    // This group passes 41 where DecoderX86, DecoderTest and DecoderXor pass 57.
    super(41, false, null);
    add(DecoderXchg_r8r8.get());
    add(DecoderXchg_r16r16.get());
    add(DecoderXchg_r8m8.get());
    add(DecoderXchg_r16m16.get());
  }
}

/*
 * Groups the ten XOR decoders, five 8-bit forms followed by five 16-bit forms, in one lazily
 * created group.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderXor extends DecoderGroup
{
  private static DecoderXor instance = null;
  
  public static DecoderXor get()
  {
    if (null == instance)
      instance = new DecoderXor();
    return instance;
  }

  private DecoderXor()
  {
    // The same 57, false, null arguments are used by DecoderTest and DecoderX86.
    super(57, false, null);
    // Within each size the order is register-register, memory-register, register-memory,
    // register-immediate, memory-immediate.
    add(DecoderXor_r8r8.get());
    add(DecoderXor_m8r8.get());
    add(DecoderXor_r8m8.get());
    add(DecoderXor_r8i8.get());
    add(DecoderXor_m8i8.get());
    add(DecoderXor_r16r16.get());
    add(DecoderXor_m16r16.get());
    add(DecoderXor_r16m16.get());
    add(DecoderXor_r16i16.get());
    add(DecoderXor_m16i16.get());
  }
}

/*
 * Groups the eight TEST decoders, covering 8-bit and 16-bit register or memory destinations with
 * register or immediate sources, behind one lazily created shared instance.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderTest extends DecoderGroup
{
  private static DecoderTest instance = null;
  
  public static DecoderTest get()
  {
    if (null == instance)
      instance = new DecoderTest();
    return instance;
  }

  private DecoderTest()
  {
    // DecoderX86 and DecoderXor pass the same 57, false, null arguments to DecoderGroup.
    super(57, false, null);
    add(DecoderTest_r8r8.get());
    add(DecoderTest_m8r8.get());
    add(DecoderTest_r8i8.get());
    add(DecoderTest_m8i8.get());
    add(DecoderTest_r16r16.get());
    add(DecoderTest_m16r16.get());
    add(DecoderTest_r16i16.get());
    add(DecoderTest_m16i16.get());
  }
}

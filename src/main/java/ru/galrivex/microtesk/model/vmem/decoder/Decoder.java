/*
 * Root 16-bit decoder group for vmem, and its only member is DecoderInstruction. The first call to
 * get builds the shared instance, and later calls return it.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class Decoder extends DecoderGroup 
{
  private static Decoder instance = null;
  public static Decoder get()
  {
    if (null == instance)
      instance = new Decoder();
    return instance;
  }

  private Decoder()
  {
    super(16, true, null);
    add(DecoderInstruction.get());
  }
}

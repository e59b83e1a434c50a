/*
 * A 26-bit group with no pattern whose only member is DecoderJUMP_IMM, so a 26-bit jump address is
 * decoded through that signed immediate decoder.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderJUMP_ADDR extends DecoderGroup
{
  private static DecoderJUMP_ADDR instance = null;
  
  public static DecoderJUMP_ADDR get()
  {
    if (null == instance)
      instance = new DecoderJUMP_ADDR();
    return instance;
  }

  private DecoderJUMP_ADDR()
  {
    super(26, true, null);
    add(DecoderJUMP_IMM.get());
  }
}

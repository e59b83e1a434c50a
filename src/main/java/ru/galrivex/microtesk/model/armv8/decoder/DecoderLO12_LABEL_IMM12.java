/*
 * Builds one shared decoder group of width 12 and registers the DecoderLO12_IMM12 singleton as its
 * only member.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLO12_LABEL_IMM12 extends DecoderGroup
{
  private static DecoderLO12_LABEL_IMM12 instance = null;
  public static DecoderLO12_LABEL_IMM12 get()
  {
    if (null == instance) instance = new DecoderLO12_LABEL_IMM12();
    return instance;
  }

  private DecoderLO12_LABEL_IMM12()
  {
    super(12, true, null);
    add(DecoderLO12_IMM12.get());
  }
}

/*
 * Groups the lea decoders at 57 bits under a single shared instance, with DecoderLea_r16label as
 * its only member.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The lea forms.
 */
public final class DecoderLea extends DecoderGroup {
  private static DecoderLea instance = null;

  public static DecoderLea get() {
    if (null == instance)
      instance = new DecoderLea();

    return instance;
  }

  private DecoderLea() {
    super(57, false, null);

    add(DecoderLea_r16label.get());
  }
}

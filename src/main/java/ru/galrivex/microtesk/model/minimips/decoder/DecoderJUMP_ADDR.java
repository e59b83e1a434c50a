/*
 * Groups the decoders for a 26-bit jump address. The one member added is DecoderJUMP_IMM, so
 * DecoderJ and DecoderJal always receive a JUMP_IMM.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderJUMP_ADDR extends DecoderGroup {

  private static DecoderJUMP_ADDR instance = null;

  public static DecoderJUMP_ADDR get() {
    if (null == instance)
      instance = new DecoderJUMP_ADDR();

    return instance;
  }

  /**
   * Default constructor.
   */
  private DecoderJUMP_ADDR() {
    super(
            26,
            true,
            null
         );
    
    add(DecoderJUMP_IMM.get());
  }
}

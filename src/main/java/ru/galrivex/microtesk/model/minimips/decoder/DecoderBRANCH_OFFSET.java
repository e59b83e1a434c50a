/*
 * Groups the decoders that can produce a branch offset. DecoderBRANCH_IMM is the one member added,
 * so decoding an offset through this group yields a BRANCH_IMM.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET extends DecoderGroup {

  private static DecoderBRANCH_OFFSET instance = null;

  public static DecoderBRANCH_OFFSET get() {
    if (null == instance)
      instance = new DecoderBRANCH_OFFSET();

    return instance;
  }

  /**
   * Default constructor.
   */
  private DecoderBRANCH_OFFSET() {
    super(
          16,
          true,
          null
         );
    
    add(DecoderBRANCH_IMM.get());
  }
}

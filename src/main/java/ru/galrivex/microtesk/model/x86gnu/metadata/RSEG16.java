/*
 * Describes RSEG16 as a singleton WORD addressing mode with one INDEX argument i, the same shape
 * as R16. DecoderRSEG16 reads a 3-bit field of the same TypeDefs.INDEX type for the decoder-side
 * mode.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class RSEG16 extends MetaAddressingMode {
  private static RSEG16 instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static RSEG16 get() {
    if (null == instance) {
      instance = new RSEG16();
    }

    return instance;
  }

  private RSEG16() {
    super(
        "RSEG16",
        TypeDefs.WORD,
        false,
        false,
        false,
        false,
        false,
        0
    );
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

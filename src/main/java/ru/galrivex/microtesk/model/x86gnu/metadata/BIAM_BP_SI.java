/*
 * Holds BIAM_BP_SI as one shared addressing-mode object of type TypeDefs.addR; unlike the BIDAM
 * modes, it declares no disp argument.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class BIAM_BP_SI extends MetaAddressingMode {
  /**
   * Null until get() first runs and builds the object.
   */
  private static BIAM_BP_SI instance = null;

  public static BIAM_BP_SI get() {
    if (null == instance) {
      instance = new BIAM_BP_SI();
    }

    return instance;
  }

  private BIAM_BP_SI() {
    super(
        "BIAM_BP_SI",
        TypeDefs.addR,
        false,
        false,
        false,
        false,
        false,
        0
    );
  }
}

/*
 * Describes BIAM_BX_DI as a single addressing-mode metadata object of type TypeDefs.addR that
 * takes no arguments.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class BIAM_BX_DI extends MetaAddressingMode {
  private static BIAM_BX_DI instance = null;

  /**
   * The private constructor runs only on the first call, so every caller shares one object.
   */
  public static BIAM_BX_DI get() {
    if (null == instance) {
      instance = new BIAM_BX_DI();
    }

    return instance;
  }

  private BIAM_BX_DI() {
    super(
        "BIAM_BX_DI",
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

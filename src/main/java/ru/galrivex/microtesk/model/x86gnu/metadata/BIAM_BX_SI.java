/*
 * Provides BIAM_BX_SI as one shared addressing-mode object of type TypeDefs.addR, built without
 * arguments.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class BIAM_BX_SI extends MetaAddressingMode {
  private static BIAM_BX_SI instance = null;

  public static BIAM_BX_SI get() {
    if (null == instance) {
      instance = new BIAM_BX_SI();
    }

    return instance;
  }

  /**
   * Private, so get() is the only way to obtain the object.
   */
  private BIAM_BX_SI() {
    super(
        "BIAM_BX_SI",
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

/*
 * Describes RIAM_BX as a singleton addressing mode of type addR with no arguments; it differs from
 * RIAM_SI and RIAM_DI only in its name.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class RIAM_BX extends MetaAddressingMode {
  private static RIAM_BX instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static RIAM_BX get() {
    if (null == instance) {
      instance = new RIAM_BX();
    }

    return instance;
  }

  private RIAM_BX() {
    super(
        "RIAM_BX",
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

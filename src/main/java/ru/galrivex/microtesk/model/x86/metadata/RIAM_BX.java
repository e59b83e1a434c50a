/*
 * Describes the argumentless addressing mode "RIAM_BX" of type TypeDefs.addR; get() creates the
 * single instance on first call and then keeps returning it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RIAM_BX extends MetaAddressingMode {
  private static RIAM_BX instance = null;

  public static RIAM_BX get() {
    if (null == instance) {
      instance = new RIAM_BX();
    }

    return instance;
  }

  private RIAM_BX() {
    super("RIAM_BX", TypeDefs.addR, false, false, false, false, 0);
  }
}

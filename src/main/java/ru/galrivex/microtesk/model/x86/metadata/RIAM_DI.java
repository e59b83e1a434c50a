/*
 * Describes the argumentless addressing mode "RIAM_DI" of type TypeDefs.addR; get() creates the
 * single instance on first call and then keeps returning it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RIAM_DI extends MetaAddressingMode {
  private static RIAM_DI instance = null;

  public static RIAM_DI get() {
    if (null == instance) {
      instance = new RIAM_DI();
    }

    return instance;
  }

  private RIAM_DI() {
    super("RIAM_DI", TypeDefs.addR, false, false, false, false, 0);
  }
}

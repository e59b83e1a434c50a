/*
 * Describes the argumentless addressing mode "RIAM_SI" of type TypeDefs.addR; get() creates the
 * single instance on first call and then keeps returning it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RIAM_SI extends MetaAddressingMode {
  private static RIAM_SI instance = null;

  public static RIAM_SI get() {
    if (null == instance) {
      instance = new RIAM_SI();
    }

    return instance;
  }

  private RIAM_SI() {
    super("RIAM_SI", TypeDefs.addR, false, false, false, false, 0);
  }
}

/*
 * Declares the argument-less addressing mode "RIAM_DI", valued as TypeDefs.addR, which is built
 * like RIAM_BX and RIAM_SI and differs from them only in its name.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class RIAM_DI extends MetaAddressingMode {
  /**
   * Stays null until the first get() call fills it.
   */
  private static RIAM_DI instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static RIAM_DI get() {
    if (null == instance) {
      instance = new RIAM_DI();
    }

    return instance;
  }

  private RIAM_DI() {
    super(
        "RIAM_DI",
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

/*
 * Declares the addressing mode "RIAM_SI", valued as TypeDefs.addR with no addArgument calls, and
 * shares it through one instance that get() creates on demand.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class RIAM_SI extends MetaAddressingMode {
  /**
   * Null until get() first runs.
   */
  private static RIAM_SI instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static RIAM_SI get() {
    if (null == instance) {
      instance = new RIAM_SI();
    }

    return instance;
  }

  private RIAM_SI() {
    super(
        "RIAM_SI",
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

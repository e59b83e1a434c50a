/*
 * Describes the IMM8 addressing mode: a BYTE-typed mode with one BYTE argument, built once by
 * get() and shared by every caller.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IMM8 extends MetaAddressingMode {
  private static IMM8 instance = null;

  public static IMM8 get() {
    if (null == instance) {
      instance = new IMM8();
    }

    return instance;
  }

  private IMM8() {
    super(
        "IMM8",
        TypeDefs.BYTE,
        false,
        false,
        false,
        false,
        false,
        0
    );
    // The single argument i has the same BYTE type as the mode itself.
    addArgument(new MetaArgument("i", TypeDefs.BYTE));
  }
}

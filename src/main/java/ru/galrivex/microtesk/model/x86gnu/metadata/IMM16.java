/*
 * Describes IMM16 as one shared addressing-mode object whose type is TypeDefs.WORD rather than
 * TypeDefs.addR.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class IMM16 extends MetaAddressingMode {
  private static IMM16 instance = null;

  public static IMM16 get() {
    if (null == instance) {
      instance = new IMM16();
    }

    return instance;
  }

  private IMM16() {
    super(
        "IMM16",
        TypeDefs.WORD,
        false,
        false,
        false,
        false,
        false,
        0
    );
    // The single argument i has the same type, TypeDefs.WORD, as the mode itself.
    addArgument(new MetaArgument("i", TypeDefs.WORD));
  }
}

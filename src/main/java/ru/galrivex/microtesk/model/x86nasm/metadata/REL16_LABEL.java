/*
 * Declares the addressing mode "REL16_LABEL", valued as TypeDefs.WORD, with two TypeDefs.WORD
 * arguments, "target" then "current". REL16 lists it as a member of its group.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class REL16_LABEL extends MetaAddressingMode {
  private static REL16_LABEL instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static REL16_LABEL get() {
    if (null == instance) {
      instance = new REL16_LABEL();
    }

    return instance;
  }

  private REL16_LABEL() {
    super(
        "REL16_LABEL",
        TypeDefs.WORD,
        false,
        false,
        false,
        false,
        false,
        0
    );
    addArgument(new MetaArgument("target", TypeDefs.WORD));
    // Added after "target" with the same TypeDefs.WORD type; REL8_LABEL declares the identical
    // pair of arguments.
    addArgument(new MetaArgument("current", TypeDefs.WORD));
  }
}

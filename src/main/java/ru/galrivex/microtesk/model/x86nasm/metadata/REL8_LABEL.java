/*
 * Declares the addressing mode "REL8_LABEL", valued as TypeDefs.BYTE, with the arguments "target"
 * and "current". REL8 uses it as one member of its group.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class REL8_LABEL extends MetaAddressingMode {
  private static REL8_LABEL instance = null;

  /**
   * Creates the instance on first call and reuses it afterward.
   */
  public static REL8_LABEL get() {
    if (null == instance) {
      instance = new REL8_LABEL();
    }

    return instance;
  }

  private REL8_LABEL() {
    super(
        "REL8_LABEL",
        TypeDefs.BYTE,
        false,
        false,
        false,
        false,
        false,
        0
    );
    // Both arguments are TypeDefs.WORD even though the mode itself is valued as TypeDefs.BYTE;
    // this is the same argument pair that REL16_LABEL declares.
    addArgument(new MetaArgument("target", TypeDefs.WORD));
    addArgument(new MetaArgument("current", TypeDefs.WORD));
  }
}

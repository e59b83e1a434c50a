/*
 * Describes DOAM as one shared addressing-mode metadata object of type TypeDefs.addR.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class DOAM extends MetaAddressingMode {
  private static DOAM instance = null;

  public static DOAM get() {
    if (null == instance) {
      instance = new DOAM();
    }

    return instance;
  }

  private DOAM() {
    super(
        "DOAM",
        TypeDefs.addR,
        false,
        false,
        false,
        false,
        false,
        0
    );
    // Its only argument, disp, is TypeDefs.WORD, as in the D16 modes; in MOFFS it takes the slot
    // that RIAM modes fill in the other blocks.
    addArgument(new MetaArgument("disp", TypeDefs.WORD));
  }
}

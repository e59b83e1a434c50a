/*
 * Describes BIDAM_BX_SI_D16 as one shared addressing-mode metadata object of type TypeDefs.addR
 * with the single argument disp of type TypeDefs.WORD.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class BIDAM_BX_SI_D16 extends MetaAddressingMode {
  private static BIDAM_BX_SI_D16 instance = null;

  /**
   * The private constructor runs only here, on the first call, so all callers get one object.
   */
  public static BIDAM_BX_SI_D16 get() {
    if (null == instance) {
      instance = new BIDAM_BX_SI_D16();
    }

    return instance;
  }

  private BIDAM_BX_SI_D16() {
    super(
        "BIDAM_BX_SI_D16",
        TypeDefs.addR,
        false,
        false,
        false,
        false,
        false,
        0
    );
    addArgument(new MetaArgument("disp", TypeDefs.WORD));
  }
}

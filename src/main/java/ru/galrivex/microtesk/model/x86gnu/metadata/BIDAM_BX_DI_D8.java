/*
 * Provides BIDAM_BX_DI_D8 as one lazily created addressing-mode object of type TypeDefs.addR.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;

public final class BIDAM_BX_DI_D8 extends MetaAddressingMode {
  /**
   * Stays null until get() first builds the object.
   */
  private static BIDAM_BX_DI_D8 instance = null;

  public static BIDAM_BX_DI_D8 get() {
    if (null == instance) {
      instance = new BIDAM_BX_DI_D8();
    }

    return instance;
  }

  private BIDAM_BX_DI_D8() {
    super(
        "BIDAM_BX_DI_D8",
        TypeDefs.addR,
        false,
        false,
        false,
        false,
        false,
        0
    );
    // Declares the single argument disp as TypeDefs.SBYTE, as every D8 mode here does.
    addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
  }
}

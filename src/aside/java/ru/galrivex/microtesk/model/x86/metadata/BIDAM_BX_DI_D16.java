/*
 * Holds metadata for the BIDAM_BX_DI_D16 addressing mode as one shared object of type
 * TypeDefs.ADDR that declares one argument, disp, of type TypeDefs.WORD.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIDAM_BX_DI_D16 extends MetaAddressingMode {

  private static BIDAM_BX_DI_D16 instance = null;

  /**
   * Creates the object on the first call, then returns that same one.
   */
  public static BIDAM_BX_DI_D16 get() {
    if (null == instance)
      instance = new BIDAM_BX_DI_D16();
    return instance;
  }

  private BIDAM_BX_DI_D16() {
    super(

      "BIDAM_BX_DI_D16", TypeDefs.ADDR,

      false,
      false,
      false,
      false,

      0
    );

    // Runs after the base constructor, so disp is attached to a fully built mode.
    addArgument(new MetaArgument("disp", TypeDefs.WORD));
  }
}

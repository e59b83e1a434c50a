/*
 * Holds metadata for the BIDAM_BP_DI_D8 addressing mode as one shared object of type TypeDefs.ADDR
 * that declares one argument, disp, of type TypeDefs.SBYTE.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIDAM_BP_DI_D8 extends MetaAddressingMode {

  private static BIDAM_BP_DI_D8 instance = null;

  /**
   * Creates the object on the first call, then returns that same one.
   */
  public static BIDAM_BP_DI_D8 get() {
    if (null == instance)
      instance = new BIDAM_BP_DI_D8();
    return instance;
  }

  private BIDAM_BP_DI_D8() {
    super(

      "BIDAM_BP_DI_D8", TypeDefs.ADDR,

      false,
      false,
      false,
      false,

      0
    );

    // Runs after the base constructor, so disp is attached to a fully built mode.
    addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
  }
}

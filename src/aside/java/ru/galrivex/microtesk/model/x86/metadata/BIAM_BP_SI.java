/*
 * Holds metadata for the BIAM_BP_SI addressing mode as one shared object of type TypeDefs.ADDR
 * that declares no arguments.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIAM_BP_SI extends MetaAddressingMode {

  private static BIAM_BP_SI instance = null;

  /**
   * Creates the object on the first call, then returns that same one.
   */
  public static BIAM_BP_SI get() {
    if (null == instance)
      instance = new BIAM_BP_SI();
    return instance;
  }

  private BIAM_BP_SI() {
    super(

      "BIAM_BP_SI", TypeDefs.ADDR,

      false,
      false,
      false,
      false,

      0
    );
  }
}

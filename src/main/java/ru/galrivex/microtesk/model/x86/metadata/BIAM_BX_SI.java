/*
 * Describes the BIAM_BX_SI addressing mode as a lazily created singleton of type TypeDefs.addR
 * that declares no arguments.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIAM_BX_SI extends MetaAddressingMode
{
  private static BIAM_BX_SI instance = null;
  
  public static BIAM_BX_SI get()
  {
    if (null == instance)
      instance = new BIAM_BX_SI();
    return instance;
  }
  
  private BIAM_BX_SI()
  {
    // The four false flags and 0 are the same values used by the other addressing-mode classes
    // alongside.
    super("BIAM_BX_SI", TypeDefs.addR,
            false, false, false, false, 0);
  }
}

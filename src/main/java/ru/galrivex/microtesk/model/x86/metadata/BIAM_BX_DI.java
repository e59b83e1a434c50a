/*
 * Describes the BIAM_BX_DI addressing mode as a lazily created singleton of type TypeDefs.addR
 * that declares no arguments.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIAM_BX_DI extends MetaAddressingMode
{
  private static BIAM_BX_DI instance = null;
  
  public static BIAM_BX_DI get()
  {
    if (null == instance)
      instance = new BIAM_BX_DI();
    return instance;
  }
  
  private BIAM_BX_DI()
  {
    // The four false flags and 0 are the same values used by the other addressing-mode classes
    // alongside.
    super("BIAM_BX_DI", TypeDefs.addR,
            false, false, false, false, 0);
  }
}

/*
 * Metadata for the RIAM_BX addressing mode, shared as one lazily created instance typed by
 * TypeDefs.ADDR.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RIAM_BX extends MetaAddressingMode
{
  private static RIAM_BX instance = null;

  public static RIAM_BX get()
  {
    // Built on the first call; the private constructor leaves get as the only way to obtain it.
    if (null == instance)
      instance = new RIAM_BX();

    return instance;
  }

  private RIAM_BX()
  {
    super("RIAM_BX", TypeDefs.ADDR, false, false, false, false, 0);

    
  }
}

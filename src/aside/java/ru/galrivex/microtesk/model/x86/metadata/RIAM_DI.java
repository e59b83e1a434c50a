/*
 * Metadata for the RIAM_DI addressing mode, held as a single shared object whose type is
 * TypeDefs.ADDR.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RIAM_DI extends MetaAddressingMode
{
  private static RIAM_DI instance = null;

  public static RIAM_DI get()
  {
    // Created on the first call to get, then the stored object is returned on each later call.
    if (null == instance)
      instance = new RIAM_DI();

    return instance;
  }

  private RIAM_DI()
  {
    super("RIAM_DI", TypeDefs.ADDR, false, false, false, false, 0);

    
  }
}

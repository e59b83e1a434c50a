/*
 * Metadata for the RIAM_SI addressing mode, exposed through one static instance typed with
 * TypeDefs.ADDR.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RIAM_SI extends MetaAddressingMode
{
  private static RIAM_SI instance = null;

  public static RIAM_SI get()
  {
    // The instance field starts as null, so only the first call constructs it; every later call
    // returns it.
    if (null == instance)
      instance = new RIAM_SI();

    return instance;
  }

  private RIAM_SI()
  {
    super("RIAM_SI", TypeDefs.ADDR, false, false, false, false, 0);

    
  }
}

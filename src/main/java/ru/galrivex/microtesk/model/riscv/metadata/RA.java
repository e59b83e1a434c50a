/*
 * Describes the RA addressing mode as one shared metadata object typed XWORD; unlike VR, its
 * constructor declares no index argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class RA extends MetaAddressingMode 
{ 
  private static RA instance = null;

  /**
   * Creates the object on first call, then returns that same object.
   */
  public static RA get() 
  {
    if (null == instance) 
    {
      instance = new RA();
    }

    return instance;
  }
	
  private RA() 
  {
    super(
        "RA",
        TypeDefs.XWORD,
        false,
        false,
        false,
        false,
        false,
        0
    );

  }
}

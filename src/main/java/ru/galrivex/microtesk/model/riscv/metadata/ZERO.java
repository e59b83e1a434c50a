/*
 * Holds one lazily built addressing-mode descriptor "ZERO" typed TypeDefs.XWORD, with all flags
 * false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class ZERO extends MetaAddressingMode 
{ 
  private static ZERO instance = null;

  /**
   * The first call constructs the object; every later call returns it.
   */
  public static ZERO get() 
  {
    if (null == instance) 
    {
      instance = new ZERO();
    }

    return instance;
  }
	
  private ZERO() 
  {
    super(
        "ZERO",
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

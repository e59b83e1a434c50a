/*
 * Holds one lazily built addressing-mode descriptor "TP" typed TypeDefs.XWORD rather than
 * CSR_TYPE, with all flags false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class TP extends MetaAddressingMode 
{ 
  private static TP instance = null;

  /**
   * The first call constructs the object; every later call returns it.
   */
  public static TP get() 
  {
    if (null == instance) 
    {
      instance = new TP();
    }

    return instance;
  }
	
  private TP() 
  {
    super(
        "TP",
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

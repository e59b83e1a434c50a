/*
 * Holds one lazily built addressing-mode descriptor "SP" typed TypeDefs.XWORD rather than
 * CSR_TYPE, with all flags false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class SP extends MetaAddressingMode 
{ 
  private static SP instance = null;

  /**
   * The first call constructs the object; every later call returns it.
   */
  public static SP get() 
  {
    if (null == instance) 
    {
      instance = new SP();
    }

    return instance;
  }
	
  private SP() 
  {
    super(
        "SP",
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

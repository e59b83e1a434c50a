/*
 * Holds one lazily built addressing-mode descriptor "UIP" of type TypeDefs.CSR_TYPE, with all five
 * flags false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class UIP extends MetaAddressingMode 
{ 
  private static UIP instance = null;

  /**
   * Builds the object on the first call, then always returns that same one.
   */
  public static UIP get() 
  {
    if (null == instance) 
    {
      instance = new UIP();
    }

    return instance;
  }
	
  private UIP() 
  {
    super(
        "UIP",
        TypeDefs.CSR_TYPE,
        false,
        false,
        false,
        false,
        false,
        0
    );

  }
}

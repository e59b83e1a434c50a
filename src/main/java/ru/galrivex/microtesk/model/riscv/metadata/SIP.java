/*
 * Holds one lazily built addressing-mode descriptor "SIP" of type TypeDefs.CSR_TYPE, with all five
 * flags false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class SIP extends MetaAddressingMode 
{ 
  private static SIP instance = null;

  /**
   * Builds the object on the first call, then always returns that same one.
   */
  public static SIP get() 
  {
    if (null == instance) 
    {
      instance = new SIP();
    }

    return instance;
  }
	
  private SIP() 
  {
    super(
        "SIP",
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

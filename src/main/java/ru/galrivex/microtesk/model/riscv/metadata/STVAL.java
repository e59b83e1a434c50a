/*
 * Keeps a single addressing-mode descriptor "STVAL" of type TypeDefs.CSR_TYPE, created on demand,
 * with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class STVAL extends MetaAddressingMode 
{ 
  private static STVAL instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static STVAL get() 
  {
    if (null == instance) 
    {
      instance = new STVAL();
    }

    return instance;
  }
	
  private STVAL() 
  {
    super(
        "STVAL",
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

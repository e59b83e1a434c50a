/*
 * Keeps a single addressing-mode descriptor "TDATA3" of type TypeDefs.CSR_TYPE, created on demand,
 * with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class TDATA3 extends MetaAddressingMode 
{ 
  private static TDATA3 instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static TDATA3 get() 
  {
    if (null == instance) 
    {
      instance = new TDATA3();
    }

    return instance;
  }
	
  private TDATA3() 
  {
    super(
        "TDATA3",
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

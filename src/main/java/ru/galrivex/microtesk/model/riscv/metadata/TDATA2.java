/*
 * Keeps a single addressing-mode descriptor "TDATA2" of type TypeDefs.CSR_TYPE, created on demand,
 * with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class TDATA2 extends MetaAddressingMode 
{ 
  private static TDATA2 instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static TDATA2 get() 
  {
    if (null == instance) 
    {
      instance = new TDATA2();
    }

    return instance;
  }
	
  private TDATA2() 
  {
    super(
        "TDATA2",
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

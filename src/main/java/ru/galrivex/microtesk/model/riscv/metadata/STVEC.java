/*
 * Keeps a single addressing-mode descriptor "STVEC" of type TypeDefs.CSR_TYPE, created on demand,
 * with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class STVEC extends MetaAddressingMode 
{ 
  private static STVEC instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static STVEC get() 
  {
    if (null == instance) 
    {
      instance = new STVEC();
    }

    return instance;
  }
	
  private STVEC() 
  {
    super(
        "STVEC",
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

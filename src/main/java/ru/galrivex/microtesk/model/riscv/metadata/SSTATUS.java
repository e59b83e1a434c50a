/*
 * Keeps a single addressing-mode descriptor "SSTATUS" of type TypeDefs.CSR_TYPE, created on
 * demand, with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class SSTATUS extends MetaAddressingMode 
{ 
  private static SSTATUS instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static SSTATUS get() 
  {
    if (null == instance) 
    {
      instance = new SSTATUS();
    }

    return instance;
  }
	
  private SSTATUS() 
  {
    super(
        "SSTATUS",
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

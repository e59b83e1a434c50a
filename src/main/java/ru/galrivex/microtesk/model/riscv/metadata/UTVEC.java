/*
 * Keeps a single addressing-mode descriptor "UTVEC" of type TypeDefs.CSR_TYPE, created on demand,
 * with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class UTVEC extends MetaAddressingMode 
{ 
  private static UTVEC instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static UTVEC get() 
  {
    if (null == instance) 
    {
      instance = new UTVEC();
    }

    return instance;
  }
	
  private UTVEC() 
  {
    super(
        "UTVEC",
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

/*
 * Keeps a single addressing-mode descriptor "TDATA1" of type TypeDefs.CSR_TYPE, created on demand,
 * with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class TDATA1 extends MetaAddressingMode 
{ 
  private static TDATA1 instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static TDATA1 get() 
  {
    if (null == instance) 
    {
      instance = new TDATA1();
    }

    return instance;
  }
	
  private TDATA1() 
  {
    super(
        "TDATA1",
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

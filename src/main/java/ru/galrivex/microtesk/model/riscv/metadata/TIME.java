/*
 * Keeps a single addressing-mode descriptor "TIME" of type TypeDefs.CSR_TYPE, created on demand,
 * with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class TIME extends MetaAddressingMode 
{ 
  private static TIME instance = null;

  /**
   * Creates the instance once, on the first call, and returns that object afterwards.
   */
  public static TIME get() 
  {
    if (null == instance) 
    {
      instance = new TIME();
    }

    return instance;
  }
	
  private TIME() 
  {
    super(
        "TIME",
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

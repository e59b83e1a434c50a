/*
 * Keeps a single addressing-mode descriptor "SSCRATCH" of type TypeDefs.CSR_TYPE, created on
 * demand, with every flag false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class SSCRATCH extends MetaAddressingMode 
{ 
  private static SSCRATCH instance = null;

  /**
   * Constructs the instance only while the field is still null, so repeated calls share one
   * object.
   */
  public static SSCRATCH get() 
  {
    if (null == instance) 
    {
      instance = new SSCRATCH();
    }

    return instance;
  }
	
  private SSCRATCH() 
  {
    super(
        "SSCRATCH",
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

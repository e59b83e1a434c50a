/*
 * Holds one lazily built addressing-mode descriptor "UIE" of type TypeDefs.CSR_TYPE, with all five
 * flags false, a trailing 0 and no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class UIE extends MetaAddressingMode 
{ 
  private static UIE instance = null;

  /**
   * Builds the object on the first call, then always returns that same one.
   */
  public static UIE get() 
  {
    if (null == instance) 
    {
      instance = new UIE();
    }

    return instance;
  }
	
  private UIE() 
  {
    super(
        "UIE",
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

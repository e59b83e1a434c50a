/*
 * Keeps a single addressing-mode descriptor "X", typed TypeDefs.XWORD with all flags false and a
 * trailing 0, built the first time get is called.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
public final class X extends MetaAddressingMode 
{ 
  private static X instance = null;

  public static X get() 
  {
    if (null == instance) 
    {
      instance = new X();
    }

    return instance;
  }
	
  private X() 
  {
    super(
        "X",
        TypeDefs.XWORD,
        false,
        false,
        false,
        false,
        false,
        0
    );

    // The one argument, i, is declared as Type.CARD(5). The add, addi, addiw, addw and amoadd_d
    // descriptors pass X.get() as the mode of every register operand.
    this.addArgument(new MetaArgument("i", Type.CARD(5)));

  }
}

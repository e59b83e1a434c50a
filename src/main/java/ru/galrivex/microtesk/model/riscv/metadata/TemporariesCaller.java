/*
 * Keeps a single addressing-mode descriptor "TemporariesCaller" with a null type, all flags false
 * and a trailing 0, created the first time get is called.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

// Module:  model.riscv
// Layer:   metadata
public final class TemporariesCaller extends MetaAddressingMode 
{ 
  private static TemporariesCaller instance = null;

  public static TemporariesCaller get() 
  {
    if (null == instance) 
    {
      instance = new TemporariesCaller();
    }

    return instance;
  }
	
  private TemporariesCaller() 
  {
    super(
        "TemporariesCaller",
        null,
        false,
        false,
        false,
        false,
        false,
        0
    );

    // The only argument is i, declared as Type.CARD(3), where SavedCallee uses CARD(4). It is
    // added after super, so it is present on the object that get hands out.
    this.addArgument(new MetaArgument("i", Type.CARD(3)));

  }
}

/*
 * Keeps a single addressing-mode descriptor "SavedCallee" with a null type, all flags false and a
 * trailing 0, created on the first get call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

// Module:  model.riscv
// Layer:   metadata
public final class SavedCallee extends MetaAddressingMode 
{ 
  private static SavedCallee instance = null;

  public static SavedCallee get() 
  {
    if (null == instance) 
    {
      instance = new SavedCallee();
    }

    return instance;
  }
	
  private SavedCallee() 
  {
    super(
        "SavedCallee",
        null,
        false,
        false,
        false,
        false,
        false,
        0
    );

    // Unlike the CSR-typed modes, this one takes one argument, i, declared as Type.CARD(4). It is
    // added after super, so the descriptor that get returns already carries it.
    this.addArgument(new MetaArgument("i", Type.CARD(4)));

  }
}

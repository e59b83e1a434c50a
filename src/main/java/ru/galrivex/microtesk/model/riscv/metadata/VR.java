package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
/**
 * Mode over WORD that is selected by a single argument.
 */
public final class VR extends MetaAddressingMode 
{ 
  private static VR instance = null;

  public static VR get() 
  {
    if (null == instance) 
    {
      instance = new VR();
    }

    return instance;
  }
	
  private VR() 
  {
    // Typed WORD like VREG, whereas X is typed XWORD, although both declare the same CARD(5) index
    // argument i.
    super(
        "VR",
        TypeDefs.WORD,
        false,
        false,
        false,
        false,
        false,
        0
    );

    // CARD(5) gives i five bits, so it takes 32 values, 0 to 31.
    this.addArgument(new MetaArgument("i", Type.CARD(5)));

  }
}

package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

// Module:  model.riscv
// Layer:   metadata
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
    // Typed HWORD, whereas X is typed XWORD, although both declare the same CARD(5) index argument
    // i.
    super(
        "VR",
        TypeDefs.HWORD,
        false,
        false,
        false,
        false,
        false,
        0
    );

    this.addArgument(new MetaArgument("i", Type.CARD(5)));

  }
}

/*
 * Describes the DOAM addressing mode as a lazily created singleton of type TypeDefs.addR whose
 * only argument is disp.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class DOAM extends MetaAddressingMode
{
  private static DOAM instance = null;
  
  public static DOAM get()
  {
    if (null == instance)
      instance = new DOAM();
    return instance;
  }
  
  private DOAM()
  {
    super("DOAM", TypeDefs.addR,
            false, false, false, false, 0);
    
    // disp uses TypeDefs.WORD, the same type as the _D16 modes, and DOAM has no SBYTE variant.
    addArgument(new MetaArgument("disp", TypeDefs.WORD));
  }
}

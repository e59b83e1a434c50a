/*
 * Describes the BIDAM_BX_DI_D8 addressing mode as a lazily created singleton of type TypeDefs.addR
 * with one argument, disp.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIDAM_BX_DI_D8 extends MetaAddressingMode
{
  private static BIDAM_BX_DI_D8 instance = null;
  
  public static BIDAM_BX_DI_D8 get()
  {
    if (null == instance)
      instance = new BIDAM_BX_DI_D8();
    return instance;
  }
  
  private BIDAM_BX_DI_D8()
  {
    super("BIDAM_BX_DI_D8", TypeDefs.addR,
            false, false, false, false, 0);
    
    // disp is typed TypeDefs.SBYTE here. The _D16 variant of the same mode types it as
    // TypeDefs.WORD.
    addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
  }
}

/*
 * Describes the IAM_BX_D16 addressing mode as a lazily created singleton of type TypeDefs.addR
 * with one argument, disp.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IAM_BX_D16 extends MetaAddressingMode
{
  private static IAM_BX_D16 instance = null;
  
  public static IAM_BX_D16 get()
  {
    if (null == instance)
      instance = new IAM_BX_D16();
    return instance;
  }
  
  private IAM_BX_D16()
  {
    super("IAM_BX_D16", TypeDefs.addR,
            false, false, false, false, 0);
    
    // disp is typed TypeDefs.WORD here, while IAM_BX_D8 types it as TypeDefs.SBYTE.
    addArgument(new MetaArgument("disp", TypeDefs.WORD));
  }
}

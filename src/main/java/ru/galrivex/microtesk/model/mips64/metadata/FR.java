/*
 * Describes the "FR" addressing mode, typed TypeDefs.DWORD, with one argument i of Type.CARD(5).
 * C_cond and C_cond2 use it for their fs and ft inputs. get() builds the one instance on first
 * use.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class FR extends MetaAddressingMode
{
  private static FR instance = null;

  public static FR get()
  {
    if(null == instance)
      instance = new FR();

    return instance;
  }

  private FR()
  {
    super("FR", 
      TypeDefs.DWORD, false, false, 
      false, false, 0);
    
    addArgument(
      new MetaArgument("i", Type.CARD(5)));
  }
}

/*
 * Describes the "C0_R" addressing mode, typed TypeDefs.DWORD, with two arguments: r of
 * Type.CARD(5), added first, and s of Type.CARD(3), added second. Only get() creates it, once, on
 * its first call, and later calls return that same object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class C0_R extends MetaAddressingMode
{
  private static C0_R instance = null;

  public static C0_R get()
  {
    if(null == instance)
      instance = new C0_R();

    return instance;
  }

  private C0_R()
  {
    super("C0_R", 
      TypeDefs.DWORD, false, false, 
      false, false, 0);
    
    addArgument(
      new MetaArgument("r", Type.CARD(5)));
    
    addArgument(
      new MetaArgument("s", Type.CARD(3)));
  }
}

/*
 * Describes the addressing mode named "C" as a lazily created singleton: get() builds the one
 * instance on its first call. The constructor registers the mode with type TypeDefs.QWORD and a
 * single argument i of Type.CARD(5).
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class C extends MetaAddressingMode
{
  private static C instance = null;

  public static C get()
  {
    if(null == instance)
      instance = new C();

    return instance;
  }

  private C()
  {
    super("C", 
      TypeDefs.QWORD, false, false, 
      false, false, 0);
    
    addArgument(
      new MetaArgument("i", Type.CARD(5)));
  }
}

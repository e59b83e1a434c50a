/*
 * Singleton metadata for the MEM addressing mode, one of OPRNDL's two members. Its value type is
 * BYTE, but its single argument, i, has type INDEX.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class MEM extends MetaAddressingMode
{
  private static MEM instance = null;

  public static MEM get()
  {
    if(null == instance)
      instance = new MEM();

    return instance;
  }

  private MEM()
  {
    super("MEM", TypeDefs.BYTE, false, true, false, false, 0);
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

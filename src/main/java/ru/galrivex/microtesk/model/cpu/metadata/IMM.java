/*
 * Singleton metadata for the IMM addressing mode. Its value type is BYTE and it takes one BYTE
 * argument, i, and it is one of OPRNDR's two members.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class IMM extends MetaAddressingMode
{
  private static IMM instance = null;

  public static IMM get()
  {
    if(null == instance)
      instance = new IMM();

    return instance;
  }

  private IMM()
  {
    super("IMM", TypeDefs.BYTE, false, false, false, false, 0);
    addArgument(new MetaArgument("i", TypeDefs.BYTE));
  }
}

/*
 * Defines the RSEG16 addressing mode, typed TypeDefs.WORD, whose single argument i is typed
 * TypeDefs.INDEX. Several operations in this package use it for their segment arguments.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RSEG16 extends MetaAddressingMode
{
  private static RSEG16 instance = null;

  public static RSEG16 get()
  {
    if (null == instance)
      instance = new RSEG16();

    return instance;
  }

  private RSEG16()
  {
    super("RSEG16", TypeDefs.WORD, false, false, false, false, 0);

    // Unlike operation arguments, i is created without an ArgumentMode.
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

/*
 * Describes the REG addressing mode, which is HWORD-typed and takes one INDEX argument i; ld and
 * st use it for all their operands.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.vmem.TypeDefs;

public final class REG extends MetaAddressingMode
{
  private static REG instance = null;

  public static REG get()
  {
    if (null == instance)
      instance = new REG();
    return instance;
  }

  private REG()
  {
    super("REG", TypeDefs.HWORD, false, false, false, false, false, 0);

    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

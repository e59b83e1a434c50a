/*
 * Metadata singleton for eor_bitmask_32n, the same as eor_bitmask_32 except for an extra N
 * argument of TypeDefs.BIT placed between rn and imms.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class eor_bitmask_32n extends MetaOperation
{
  public static eor_bitmask_32n get()
  {
    if (null == instance)
      instance = new eor_bitmask_32n();
    return instance;
  }

  private static eor_bitmask_32n instance = null;

  private eor_bitmask_32n()
  {
    super("eor_bitmask_32n", "eor_bitmask_32n", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    // N sits in the same third position as in eor_bitmask, so both variants list rd, rn, N, imms,
    // immr.
    addArgument(new MetaArgument("N", TypeDefs.BIT));
    addArgument(new MetaArgument("imms", Type.CARD(6)));
    addArgument(new MetaArgument("immr", Type.CARD(6)));
  }
}

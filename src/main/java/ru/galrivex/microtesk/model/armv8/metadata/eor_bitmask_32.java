/*
 * Metadata singleton for eor_bitmask_32, a single class with REG_32 registers rd (out) and rn
 * (in), followed by imms and immr, each Type.CARD(6).
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class eor_bitmask_32 extends MetaOperation
{
  public static eor_bitmask_32 get()
  {
    if (null == instance)
      instance = new eor_bitmask_32();
    return instance;
  }

  private static eor_bitmask_32 instance = null;

  private eor_bitmask_32()
  {
    super("eor_bitmask_32", "eor_bitmask_32", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    // No N argument is declared here, unlike eor_bitmask and eor_bitmask_32n.
    addArgument(new MetaArgument("imms", Type.CARD(6)));
    addArgument(new MetaArgument("immr", Type.CARD(6)));
  }
}

/*
 * Metadata singleton for eor_bitmask, a single class with no nested "instruction" object and no
 * "#root" shortcut. Its arguments are rd out, rn in, an N bit, and two Type.CARD(6) fields, imms
 * then immr.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class eor_bitmask extends MetaOperation
{
  public static eor_bitmask get()
  {
    if (null == instance)
      instance = new eor_bitmask();
    return instance;
  }

  private static eor_bitmask instance = null;

  private eor_bitmask()
  {
    // The first flag is true, as on the nested objects elsewhere, and no shortcut is added.
    super("eor_bitmask", "eor_bitmask", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("N", TypeDefs.BIT));
    addArgument(new MetaArgument("imms", Type.CARD(6)));
    addArgument(new MetaArgument("immr", Type.CARD(6)));
  }
}

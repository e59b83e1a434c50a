/*
 * Metadata singleton for LW with three arguments: rt is written, offset is a TypeDefs.SHORT value,
 * and base is read. Both rt and base go through the shared R mode.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of LW, a 32-bit load.
 */
public final class LW extends MetaOperation {
  private static LW instance = null;

  public static LW get() {
    if (null == instance)
      instance = new LW();
    return instance;
  }

  private LW() {
    // Unlike the register-only operations, this call passes true in the seventh position and 32
    // last, where they pass false and 0. SW sets the eighth position instead.
    super("LW", "LW", false, false, false, false, true, false, 32);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
  }
}

/*
 * Metadata singleton for SRL, with the same arguments as SLL: rd is written, rt is read, and sa is
 * a TypeDefs.INDEX value rather than a register.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of SRL.
 */
public final class SRL extends MetaOperation {
  private static SRL instance = null;

  public static SRL get() {
    // Lazily created on the first call and shared from then on.
    if (null == instance)
      instance = new SRL();
    return instance;
  }

  private SRL() {
    super("SRL", "SRL", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("sa", TypeDefs.INDEX));
  }
}

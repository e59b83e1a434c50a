/*
 * Metadata singleton for SLL: rd is written and rt is read through mode R. The shift amount sa has
 * type TypeDefs.INDEX, the same type R and F use for their register index i.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of SLL.
 */
public final class SLL extends MetaOperation {
  private static SLL instance = null;

  public static SLL get() {
    // Lazily created on the first get().
    if (null == instance)
      instance = new SLL();
    return instance;
  }

  private SLL() {
    super("SLL", "SLL", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("sa", TypeDefs.INDEX));
  }
}

/*
 * Metadata singleton for MUL: rd is written, and rs and rt are read through mode R. Its arguments
 * are the same as those of OR, XOR and SLT.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MUL.
 */
public final class MUL extends MetaOperation {
  private static MUL instance = null;

  public static MUL get() {
    if (null == instance)
      instance = new MUL();
    return instance;
  }

  private MUL() {
    // Unlike SUB, the sixth flag here is false.
    super("MUL", "MUL", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

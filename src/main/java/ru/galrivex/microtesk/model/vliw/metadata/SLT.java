/*
 * Metadata singleton for SLT: rd is written, and rs and rt are read through mode R. SLTI replaces
 * rt with an immediate and names its output rt.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of SLT.
 */
public final class SLT extends MetaOperation {
  private static SLT instance = null;

  public static SLT get() {
    // The first call builds the instance, and later calls reuse it.
    if (null == instance)
      instance = new SLT();
    return instance;
  }

  private SLT() {
    super("SLT", "SLT", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

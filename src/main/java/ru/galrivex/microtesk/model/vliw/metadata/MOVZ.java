/*
 * Metadata singleton for MOVZ, with the same three general-register arguments as MOVN: rd is
 * written, and rs and rt are read, all through the shared R mode.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MOVZ.
 */
public final class MOVZ extends MetaOperation {
  private static MOVZ instance = null;

  public static MOVZ get() {
    // The instance is created lazily on the first get() and reused from then on.
    if (null == instance)
      instance = new MOVZ();
    return instance;
  }

  private MOVZ() {
    super("MOVZ", "MOVZ", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

/*
 * Metadata singleton for MOVZ_S: fd is written and fs is read through mode F, while rt is read
 * through mode R. Its argument list is the same as that of MOVN_S.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MOVZ_S.
 */
public final class MOVZ_S extends MetaOperation {
  private static MOVZ_S instance = null;

  public static MOVZ_S get() {
    // The first call constructs the instance, and later calls return it unchanged.
    if (null == instance)
      instance = new MOVZ_S();
    return instance;
  }

  private MOVZ_S() {
    super("MOVZ_S", "MOVZ_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

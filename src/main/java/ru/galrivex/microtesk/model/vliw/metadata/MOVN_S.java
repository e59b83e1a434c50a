/*
 * Metadata singleton for MOVN_S: fd is written and fs is read through mode F, but the third
 * argument rt is a general register read through mode R, so it mixes both register files. MOVZ_S
 * matches it.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MOVN_S.
 */
public final class MOVN_S extends MetaOperation {
  private static MOVN_S instance = null;

  public static MOVN_S get() {
    if (null == instance)
      instance = new MOVN_S();
    return instance;
  }

  private MOVN_S() {
    super("MOVN_S", "MOVN_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

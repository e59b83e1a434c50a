/*
 * Metadata singleton for MOVF_S: fd is written and fs is read through mode F. A cc argument of
 * TypeDefs.COND_CODE is passed as a plain value with no mode. MOVT_S declares exactly the same
 * arguments.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of MOVF_S.
 */
public final class MOVF_S extends MetaOperation {
  private static MOVF_S instance = null;

  /**
   * get() builds the instance on its first call and returns that same one afterwards.
   */
  public static MOVF_S get() {
    if (null == instance)
      instance = new MOVF_S();
    return instance;
  }

  private MOVF_S() {
    super("MOVF_S", "MOVF_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("cc", TypeDefs.COND_CODE));
  }
}

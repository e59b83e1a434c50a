/*
 * Metadata singleton for MOVT_S: fd is written and fs is read through mode F, and cc is a
 * TypeDefs.COND_CODE value. Its arguments are identical to those of MOVF_S.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of MOVT_S.
 */
public final class MOVT_S extends MetaOperation {
  private static MOVT_S instance = null;

  public static MOVT_S get() {
    if (null == instance)
      instance = new MOVT_S();
    return instance;
  }

  private MOVT_S() {
    super("MOVT_S", "MOVT_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    // This uses the two-argument MetaArgument constructor with no ArgumentMode, as the immediates
    // offset, imm and sa do.
    addArgument(new MetaArgument("cc", TypeDefs.COND_CODE));
  }
}

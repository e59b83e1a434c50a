/*
 * Describes BFF as a singleton whose arguments are a COND_CODE value cc and an input offset from
 * the BRANCH_OFFSET group.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of BFF, a branch on an FP condition flag.
 */
public final class BFF extends MetaOperation {
  private static BFF instance = null;

  public static BFF get() {
    if (null == instance)
      instance = new BFF();
    return instance;
  }

  private BFF() {
    super("BFF", "BFF", false, true, true, false, false, false, 0);

    // cc is a 3-bit typed value with no argument mode, so it selects one of eight condition flags,
    // 0 to 7, rather than naming a register.
    addArgument(new MetaArgument("cc", TypeDefs.COND_CODE));
    addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
  }
}

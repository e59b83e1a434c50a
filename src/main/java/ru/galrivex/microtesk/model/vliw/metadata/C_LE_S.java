/*
 * Describes C_LE_S as a singleton: inputs ft and fs, both F, then cc, a 3-bit COND_CODE that
 * selects the flag to set.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of C_LE_S, which sets an FP condition flag.
 */
public final class C_LE_S extends MetaOperation {
  private static C_LE_S instance = null;

  public static C_LE_S get() {
    if (null == instance)
      instance = new C_LE_S();
    return instance;
  }

  private C_LE_S() {
    // Same layout and all-false flags as C_EQ_S and C_LT_S; only the name differs.
    super("C_LE_S", "C_LE_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ft", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("cc", TypeDefs.COND_CODE));
  }
}

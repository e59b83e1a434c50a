/*
 * Describes operation "lhu" as a lazily created single instance that declares rt as OUT, an offset
 * of TypeDefs.SHORT and base as IN.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class lhu extends MetaOperation {
  private static lhu instance = null;

  public static lhu get() {
    if (null == lhu.instance) lhu.instance = new lhu();
    return lhu.instance;
  }

  private lhu() {
    // The flags and 64 equal those of lh and lbu. With no nested operation, get() builds just this
    // one object.
    super("lhu", "lhu", true, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


  }
}

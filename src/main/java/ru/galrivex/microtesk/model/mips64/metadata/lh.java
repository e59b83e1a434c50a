/*
 * Describes operation "lh" as a lazily created single instance with rt marked OUT, an offset of
 * TypeDefs.SHORT and base marked IN.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class lh extends MetaOperation {
  private static lh instance = null;

  public static lh get() {
    if (null == lh.instance) lh.instance = new lh();
    return lh.instance;
  }

  private lh() {
    // It passes the same constructor values as lbu apart from the name, and no "#root" shortcut
    // follows.
    super("lh", "lh", true, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


  }
}

/*
 * Describes operation "lbu" as a lazily created single instance with three arguments: rt marked
 * OUT, offset of TypeDefs.SHORT and base marked IN.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class lbu extends MetaOperation {
  private static lbu instance = null;

  public static lbu get() {
    if (null == lbu.instance) lbu.instance = new lbu();
    return lbu.instance;
  }

  private lbu() {
    // Unlike lb, the first flag is true, and no nested operation or "#root" shortcut is
    // registered.
    super("lbu", "lbu", true, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


  }
}

/*
 * Metadata singleton for MOVN: rd is written and rs and rt are read, all through mode R. MOVZ,
 * MUL, OR, SLT and XOR declare the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MOVN.
 */
public final class MOVN extends MetaOperation {
  private static MOVN instance = null;

  public static MOVN get() {
    if (null == instance)
      instance = new MOVN();
    return instance;
  }

  private MOVN() {
    super("MOVN", "MOVN", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

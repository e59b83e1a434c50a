/*
 * Describes BFT as a singleton with a COND_CODE value cc followed by an input branch offset, the
 * same layout and flags as BFF.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of BFT, a branch on an FP condition flag.
 */
public final class BFT extends MetaOperation {
  private static BFT instance = null;

  public static BFT get() {
    if (null == instance)
      instance = new BFT();
    return instance;
  }

  private BFT() {
    super("BFT", "BFT", false, true, true, false, false, false, 0);

    // COND_CODE is CARD(3), so cc ranges over 0 to 7; it is typed data, not a register operand.
    addArgument(new MetaArgument("cc", TypeDefs.COND_CODE));
    addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
  }
}

/*
 * Describes BNE as a singleton with inputs rs and rt, both R, and an offset from the BRANCH_OFFSET
 * group; it matches BEQ in arguments and flags.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of BNE, a conditional branch.
 */
public final class BNE extends MetaOperation {
  private static BNE instance = null;

  public static BNE get() {
    if (null == instance)
      instance = new BNE();
    return instance;
  }

  private BNE() {
    super("BNE", "BNE", false, true, true, false, false, false, 0);

    // Register operands come before the offset, the order DecoderBNE passes them to the BNE
    // operation.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
  }
}

/*
 * Describes BEQ as a singleton with inputs rs and rt, both R, and an offset from the BRANCH_OFFSET
 * group, the same order DecoderBEQ uses.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of BEQ, a conditional branch.
 */
public final class BEQ extends MetaOperation {
  private static BEQ instance = null;

  public static BEQ get() {
    if (null == instance)
      instance = new BEQ();
    return instance;
  }

  private BEQ() {
    // The second and third flags are set, the same pattern as BNE, BFF and BFT.
    super("BEQ", "BEQ", false, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
  }
}

/*
 * Describes B as a singleton whose only argument is an input offset from the BRANCH_OFFSET mode
 * group.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of B, an unconditional branch.
 */
public final class B extends MetaOperation {
  private static B instance = null;

  public static B get() {
    if (null == instance)
      instance = new B();
    return instance;
  }

  private B() {
    // Only the second flag is set; B shares it with BEQ and BNE, which also set the third.
    super("B", "B", false, true, false, false, false, false, 0);

    addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
  }
}

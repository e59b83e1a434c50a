/*
 * Builds a MODE-kind group named BRANCH_OFFSET_IMM21 that pairs BRANCH_LABEL_IMM21 with
 * BRANCH_IMM21. The first get() call constructs it, fetching both members through their own get()
 * methods.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_OFFSET_IMM21 extends MetaGroup {
  private static BRANCH_OFFSET_IMM21 instance = null;

  public static BRANCH_OFFSET_IMM21 get() {
    if (null == instance)
      instance = new BRANCH_OFFSET_IMM21();
    return instance;
  }

  private BRANCH_OFFSET_IMM21() {
    super(MetaGroup.Kind.MODE, "BRANCH_OFFSET_IMM21", new MetaData[]{BRANCH_LABEL_IMM21.get(), BRANCH_IMM21.get()});
  }
}

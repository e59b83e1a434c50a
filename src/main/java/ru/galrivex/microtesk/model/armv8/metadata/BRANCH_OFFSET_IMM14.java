/*
 * Builds a MODE-kind group named BRANCH_OFFSET_IMM14 that pairs BRANCH_LABEL_IMM14 with
 * BRANCH_IMM14. The first get() call constructs it, fetching both members through their own get()
 * methods.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_OFFSET_IMM14 extends MetaGroup {
  private static BRANCH_OFFSET_IMM14 instance = null;

  public static BRANCH_OFFSET_IMM14 get() {
    if (null == instance)
      instance = new BRANCH_OFFSET_IMM14();
    return instance;
  }

  private BRANCH_OFFSET_IMM14() {
    super(MetaGroup.Kind.MODE, "BRANCH_OFFSET_IMM14", new MetaData[]{BRANCH_LABEL_IMM14.get(), BRANCH_IMM14.get()});
  }
}

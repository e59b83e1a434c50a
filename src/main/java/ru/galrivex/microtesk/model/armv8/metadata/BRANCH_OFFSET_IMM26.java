/*
 * Builds a MODE-kind group named BRANCH_OFFSET_IMM26 that pairs BRANCH_LABEL_IMM26 with
 * BRANCH_IMM26. The first get() call constructs it, fetching both members through their own get()
 * methods.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_OFFSET_IMM26 extends MetaGroup {
  private static BRANCH_OFFSET_IMM26 instance = null;

  public static BRANCH_OFFSET_IMM26 get() {
    if (null == instance)
      instance = new BRANCH_OFFSET_IMM26();
    return instance;
  }

  private BRANCH_OFFSET_IMM26() {
    super(MetaGroup.Kind.MODE, "BRANCH_OFFSET_IMM26", new MetaData[]{BRANCH_LABEL_IMM26.get(), BRANCH_IMM26.get()});
  }
}

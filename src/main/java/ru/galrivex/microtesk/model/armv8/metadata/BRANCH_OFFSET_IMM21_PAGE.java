/*
 * Builds a MODE-kind group named BRANCH_OFFSET_IMM21_PAGE that pairs BRANCH_LABEL_IMM21_PAGE with
 * BRANCH_IMM21_PAGE. The first get() call constructs and caches it, fetching both members through
 * their own get() methods.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_OFFSET_IMM21_PAGE extends MetaGroup {
  private static BRANCH_OFFSET_IMM21_PAGE instance = null;

  public static BRANCH_OFFSET_IMM21_PAGE get() {
    if (null == instance)
      instance = new BRANCH_OFFSET_IMM21_PAGE();
    return instance;
  }

  private BRANCH_OFFSET_IMM21_PAGE() {
    super(MetaGroup.Kind.MODE, "BRANCH_OFFSET_IMM21_PAGE", new MetaData[]{BRANCH_LABEL_IMM21_PAGE.get(), BRANCH_IMM21_PAGE.get()});
  }
}

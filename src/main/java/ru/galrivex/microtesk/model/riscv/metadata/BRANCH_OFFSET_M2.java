/*
 * Groups the BRANCH_LABEL_M2 and BRANCH_IMM modes under one MODE-kind name, as a single instance
 * created on the first get() call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_OFFSET_M2 extends MetaGroup {
  private static BRANCH_OFFSET_M2 instance = null;

  public static BRANCH_OFFSET_M2 get() {
    if(null == instance) {
      instance = new BRANCH_OFFSET_M2();
    }

    return instance;
  }

  private BRANCH_OFFSET_M2() {
    // Building the group calls get() on both members, so their instances exist before this one.
    super(Kind.MODE, "BRANCH_OFFSET_M2", new MetaData[]{
      BRANCH_LABEL_M2.get(), BRANCH_IMM.get()});
  }
}

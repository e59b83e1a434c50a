/*
 * Combines BRANCH_LABEL and BRANCH_IMM into one MODE-kind group named BRANCH_OFFSET. The bgez,
 * bgezal and bgtz operations take it as their offset argument.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_OFFSET extends MetaGroup {
  private static BRANCH_OFFSET instance = null;

  public static BRANCH_OFFSET get() {
    if (null == instance)
      instance = new BRANCH_OFFSET();

    return instance;
  }

  private BRANCH_OFFSET() {
    // Taking the members through get() means the group holds the same singletons that
    // MetaModelFactory registers as separate modes.
    super(Kind.MODE,
          "BRANCH_OFFSET",
          new MetaData[]{BRANCH_LABEL.get(), BRANCH_IMM.get()});
  }
}

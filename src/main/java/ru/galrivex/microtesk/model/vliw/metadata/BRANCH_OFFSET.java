/*
 * Lazily created MODE-kind group whose only member is BRANCH_IMM; B, BEQ, BNE, BFF and BFT all
 * type their offset argument with it.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Mode group of the branch offsets.
 */
public final class BRANCH_OFFSET extends MetaGroup {
  private static BRANCH_OFFSET instance = null;

  public static BRANCH_OFFSET get() {
    if (null == instance)
      instance = new BRANCH_OFFSET();
    return instance;
  }

  private BRANCH_OFFSET() {
    super(MetaGroup.Kind.MODE, "BRANCH_OFFSET", new MetaData[] {
      BRANCH_IMM.get()
    });
  }
}

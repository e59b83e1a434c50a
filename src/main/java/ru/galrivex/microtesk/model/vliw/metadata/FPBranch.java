/*
 * Groups BFF and BFT under the name FPBranch. Only channel1 lists this group; channel2 does not.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group FPBranch.
 */
public final class FPBranch extends MetaGroup {
  private static FPBranch instance = null;

  public static FPBranch get() {
    if (null == instance)
      instance = new FPBranch();
    return instance;
  }

  private FPBranch() {
    super(MetaGroup.Kind.OP, "FPBranch", new MetaData[] {
      BFF.get(),
      BFT.get()
    });
  }
}

/*
 * Groups ALU, LoadStore, Branch, FP and FPBranch for vliw's c1 argument. Unlike channel2, it
 * includes both branch groups.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group channel1.
 */
public final class channel1 extends MetaGroup {
  private static channel1 instance = null;

  public static channel1 get() {
    // Built lazily on the first get().
    if (null == instance)
      instance = new channel1();
    return instance;
  }

  private channel1() {
    super(MetaGroup.Kind.OP, "channel1", new MetaData[] {
      ALU.get(),
      LoadStore.get(),
      Branch.get(),
      FP.get(),
      FPBranch.get()
    });
  }
}

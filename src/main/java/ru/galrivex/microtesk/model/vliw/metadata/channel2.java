/*
 * Groups ALU, LoadStore and FP, plus the single operation NOP, for vliw's c2 argument. Unlike
 * channel1, it lists neither Branch nor FPBranch.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group channel2.
 */
public final class channel2 extends MetaGroup {
  private static channel2 instance = null;

  public static channel2 get() {
    if (null == instance)
      instance = new channel2();
    return instance;
  }

  private channel2() {
    super(MetaGroup.Kind.OP, "channel2", new MetaData[] {
      ALU.get(),
      LoadStore.get(),
      FP.get(),
      NOP.get()
    });
  }
}

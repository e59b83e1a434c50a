/*
 * Groups LUI, LW and SW under the name LoadStore. Both channel1 and channel2 list this group, so
 * either channel argument of vliw can draw on these three operations.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group LoadStore.
 */
public final class LoadStore extends MetaGroup {
  private static LoadStore instance = null;

  public static LoadStore get() {
    if (null == instance)
      instance = new LoadStore();
    return instance;
  }

  private LoadStore() {
    super(MetaGroup.Kind.OP, "LoadStore", new MetaData[] {
      LUI.get(),
      LW.get(),
      SW.get()
    });
  }
}

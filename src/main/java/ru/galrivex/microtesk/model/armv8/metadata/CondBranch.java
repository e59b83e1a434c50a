/*
 * Builds an OP-kind group CondBranch of seven operations: b, cbnz, cbnz_32, cbz, cbz_32, tbnz and
 * tbz. The first get() call constructs it and caches the result.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class CondBranch extends MetaGroup {
  private static CondBranch instance = null;

  public static CondBranch get() {
    if (null == instance)
      instance = new CondBranch();
    return instance;
  }

  private CondBranch() {
    super(MetaGroup.Kind.OP, "CondBranch", new MetaData[]{b.get(), cbnz.get(), cbnz_32.get(), cbz.get(), cbz_32.get(), tbnz.get(), tbz.get()});
  }
}

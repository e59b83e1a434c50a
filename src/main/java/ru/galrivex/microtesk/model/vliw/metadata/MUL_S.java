/*
 * Metadata singleton for MUL_S: fd is written, and fs and ft are read, all through mode F. SUB_S
 * declares exactly the same arguments.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MUL_S.
 */
public final class MUL_S extends MetaOperation {
  private static MUL_S instance = null;

  public static MUL_S get() {
    // get() creates the object once and hands back that same object on every later call.
    if (null == instance)
      instance = new MUL_S();
    return instance;
  }

  private MUL_S() {
    super("MUL_S", "MUL_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", F.get(), ArgumentMode.IN));
  }
}

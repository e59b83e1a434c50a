/*
 * Metadata singleton for SUB_S: fd is written, and fs and ft are read through mode F. Its
 * arguments are identical to those of MUL_S.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of SUB_S.
 */
public final class SUB_S extends MetaOperation {
  private static SUB_S instance = null;

  public static SUB_S get() {
    // get() creates the instance on its first call and returns the same one afterwards.
    if (null == instance)
      instance = new SUB_S();
    return instance;
  }

  private SUB_S() {
    super("SUB_S", "SUB_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", F.get(), ArgumentMode.IN));
  }
}

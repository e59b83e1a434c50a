/*
 * Metadata singleton for MOV_S, a copy between floating-point registers: fd is written and fs is
 * read, both through the shared F mode.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MOV_S.
 */
public final class MOV_S extends MetaOperation {
  private static MOV_S instance = null;

  public static MOV_S get() {
    if (null == instance)
      instance = new MOV_S();
    return instance;
  }

  private MOV_S() {
    // All flags are false and the size is 0, with no third argument.
    super("MOV_S", "MOV_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
  }
}

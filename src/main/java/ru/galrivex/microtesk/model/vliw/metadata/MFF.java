/*
 * Metadata singleton for MFF: it reads the floating-point register fs through mode F and writes
 * the general register rt through mode R. MTF declares the same pair with the directions swapped.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MFF.
 */
public final class MFF extends MetaOperation {
  private static MFF instance = null;

  public static MFF get() {
    if (null == instance)
      instance = new MFF();
    return instance;
  }

  private MFF() {
    super("MFF", "MFF", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
  }
}

/*
 * Metadata singleton for MTF: it reads the general register rt and writes the floating-point
 * register fs. Here fs is the OUT argument, the opposite of MFF.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MTF.
 */
public final class MTF extends MetaOperation {
  private static MTF instance = null;

  public static MTF get() {
    if (null == instance)
      instance = new MTF();
    return instance;
  }

  private MTF() {
    super("MTF", "MTF", false, false, false, false, false, false, 0);

    // rt comes first in the argument list even though it is the input.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.OUT));
  }
}

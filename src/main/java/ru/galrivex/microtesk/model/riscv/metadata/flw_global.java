package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Gives metadata for an operation named "flw_global" with output rd typed by F.get(), input delta
 * typed by DELTA.get() and a second output rt typed by X.get(). One instance is created lazily by
 * get(), and no shortcut is added.
 */
public final class flw_global extends MetaOperation {
  private static flw_global instance = null;

  public static flw_global get() {
    if (null == instance)
      instance = new flw_global();
    return instance;
  }

  private flw_global() {
    super("flw_global", "flw_global", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", X.get(), ArgumentMode.OUT));
  }
}

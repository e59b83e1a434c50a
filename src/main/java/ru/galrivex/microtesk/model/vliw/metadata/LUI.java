/*
 * Metadata singleton for LUI with two arguments: rt, written through the shared R mode, and
 * offset, a plain TypeDefs.SHORT value with no mode.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Metadata of LUI.
 */
public final class LUI extends MetaOperation {
  private static LUI instance = null;

  /**
   * The first call builds the instance, and every later call returns that same object.
   */
  public static LUI get() {
    if (null == instance)
      instance = new LUI();
    return instance;
  }

  private LUI() {
    super("LUI", "LUI", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
  }
}

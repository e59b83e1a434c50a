/*
 * Metadata singleton for MOVE, working only on general registers: rd is written and rs is read,
 * both through the shared R mode singleton.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of MOVE.
 */
public final class MOVE extends MetaOperation {
  private static MOVE instance = null;

  public static MOVE get() {
    if (null == instance)
      instance = new MOVE();
    return instance;
  }

  private MOVE() {
    // All flags are false and the size is 0, as in the other plain register operations.
    super("MOVE", "MOVE", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
  }
}

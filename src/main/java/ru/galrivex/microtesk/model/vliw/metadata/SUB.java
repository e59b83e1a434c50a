/*
 * Metadata singleton for SUB: rd is written, and rs and rt are read through mode R. It differs
 * from MUL, OR, XOR, SLT, MOVN and MOVZ only in the sixth constructor flag.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of SUB, which raises an overflow exception.
 */
public final class SUB extends MetaOperation {
  private static SUB instance = null;

  public static SUB get() {
    if (null == instance)
      instance = new SUB();
    return instance;
  }

  private SUB() {
    // The sixth position is true here, matching the overflow note in the class comment.
    super("SUB", "SUB", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

/*
 * Describes ADD as a lazily created singleton with output rd and inputs rs and rt, each an R
 * operand, in that order.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of ADD, which raises an overflow exception.
 */
public final class ADD extends MetaOperation {
  private static ADD instance = null;

  public static ADD get() {
    if (null == instance)
      instance = new ADD();
    return instance;
  }

  private ADD() {
    // The fourth flag is true here and in ADDI but false in AND and ADD_S; the other flags match
    // theirs.
    super("ADD", "ADD", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

/*
 * Describes jalr as a singleton built on the first get(), with an output register rd and an input
 * register rs but no offset argument. A nested "instruction" form is its "#root" shortcut.
 * Operations lists it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of jalr, an unconditional branch.
 */
public final class jalr extends MetaOperation {
  private static jalr instance = null;

  public static jalr get() {
    if (null == instance)
      instance = new jalr();
    return instance;
  }

  private jalr() {
    // Only the second boolean is set here, whereas beq and bne also set the third.
    super("jalr", "jalr", false, true, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jalr.get());
  }

  private static final class instruction_jalr extends MetaOperation {
    private static instruction_jalr instance = null;

    public static instruction_jalr get() {
      if (null == instance)
        instance = new instruction_jalr();
      return instance;
    }

    private instruction_jalr() {
      // Mirrors the outer arguments, and the first boolean turns true as in every nested variant
      // in these files.
      super("jalr", "instruction", true, true, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    }
  }
}

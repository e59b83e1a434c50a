/*
 * Holds the metadata for blez as a pair of lazily built operations, an outer one and a nested one
 * linked to it under "#root", with the same two inputs: register rs and a branch offset.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class blez extends MetaOperation {
  private static blez instance = null;

  public static blez get() {
    if(null == instance) instance = new blez();
    return instance;
  }

  private blez() {
    super("blez", "blez", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_blez.get());
  }

  private final static class instruction_blez extends MetaOperation {
    private static instruction_blez instance = null;

    public static instruction_blez get() {
      if(null == instance) instance = new instruction_blez();
      return instance;
    }

    private instruction_blez() {
      super("blez", "instruction", true, true, true, false, false, false, 0);
		  // The argument list is declared again here rather than taken from the outer operation,
		  // so changing an argument of blez means editing both constructors.
		  addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}

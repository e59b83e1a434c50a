/*
 * Holds the metadata for bltzal as an outer operation and a nested one under "#root", both taking
 * register rs and a branch offset as inputs.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bltzal extends MetaOperation {
  private static bltzal instance = null;

  public static bltzal get() {
    if(null == instance) instance = new bltzal();
    return instance;
  }

  private bltzal() {
    // The six flags and the trailing zero are the same as in bgez, bgezal and bltz; only the names
    // passed differ.
    super("bltzal", "bltzal", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_bltzal.get());
  }

  private final static class instruction_bltzal extends MetaOperation {
    private static instruction_bltzal instance = null;

    public static instruction_bltzal get() {
      if(null == instance) instance = new instruction_bltzal();
      return instance;
    }

    private instruction_bltzal() {
      super("bltzal", "instruction", true, true, true, false, false, false, 0);
		  addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Holds the metadata for bgez: a single outer operation with a register input rs and a
 * branch-offset input, which links a nested operation with the same arguments under the key
 * "#root".
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgez extends MetaOperation {
  private static bgez instance = null;

  /**
   * Builds the object on the first call and returns that same object on later calls; the nested
   * instance is created along with it.
   */
  public static bgez get() {
    if(null == instance) instance = new bgez();
    return instance;
  }

  private bgez() {
    super("bgez", "bgez", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_bgez.get());
  }

  private final static class instruction_bgez extends MetaOperation {
    private static instruction_bgez instance = null;

    public static instruction_bgez get() {
      if(null == instance) instance = new instruction_bgez();
      return instance;
    }

    private instruction_bgez() {
      super("bgez", "instruction", true, true, true, false, false, false, 0);
		  addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}

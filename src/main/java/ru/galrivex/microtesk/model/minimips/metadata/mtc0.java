/*
 * Holds the metadata for mtc0: an outer operation and a nested one under "#root", each taking a
 * register input rt followed by an RCOP0 output cs.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtc0 extends MetaOperation {
  private static mtc0 instance = null;

  public static mtc0 get() {
    if(null == instance) instance = new mtc0();
    return instance;
  }

  private mtc0() {
    // All six flags are false here and the last number is 0; the nested constructor differs only
    // in passing true first and "instruction" as the second name.
    super("mtc0", "mtc0", false, false, false, false, false, false, 0);
		addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_mtc0.get());
  }

  private final static class instruction_mtc0 extends MetaOperation {
    private static instruction_mtc0 instance = null;

    public static instruction_mtc0 get() {
      if(null == instance) instance = new instruction_mtc0();
      return instance;
    }

    private instruction_mtc0() {
      super("mtc0", "instruction", true, false, false, false, false, false, 0);
		  addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
    }
  }
}

/*
 * Metadata for jr: an outer operation with one input argument rs, and a nested operation of type
 * "instruction" with the same argument, registered as the outer one's "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jr extends MetaOperation {
  private jr() {
    // Sets only the second boolean; the nested class passes the same values except that its first
    // boolean is true.
    super("jr", "jr", false, true, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    // Calling instruction_jr.get() here builds the nested singleton during the first jr.get(), so
    // the shortcut is registered with a constructed object.
    addShortcut("#root", instruction_jr.get());
  }

  private static jr instance = null;

  /**
   * Constructs the instance on the first call and returns that same cached object on every later
   * call.
   */
  public static jr get() {
    if (null == instance)
      instance = new jr();
    return instance;
  }

  private static final class instruction_jr extends MetaOperation {
    private instruction_jr() {
      super("jr", "instruction", true, true, false, false, false, false, 0);
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }

    private static instruction_jr instance = null;

    public static instruction_jr get() {
      if (null == instance)
        instance = new instruction_jr();
      return instance;
    }
  }
}

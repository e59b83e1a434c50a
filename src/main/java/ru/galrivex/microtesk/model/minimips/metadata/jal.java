/*
 * Holds the metadata for jal as an outer operation and a nested one reached through "#root", both
 * declaring one input, addr, typed by JUMP_ADDR.get().
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jal extends MetaOperation {
  private static jal instance = null;

  public static jal get() {
    if(null == instance) instance = new jal();
    return instance;
  }

  private jal() {
    // The arguments and flags are the same as for j; the only difference is the name jal passed to
    // both constructors.
    super("jal", "jal", false, true, false, false, false, false, 0);
		addArgument(new MetaArgument("addr", JUMP_ADDR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_jal.get());
  }

  private final static class instruction_jal extends MetaOperation {
    private static instruction_jal instance = null;

    public static instruction_jal get() {
      if(null == instance) instance = new instruction_jal();
      return instance;
    }

    private instruction_jal() {
      super("jal", "instruction", true, true, false, false, false, false, 0);
		  addArgument(new MetaArgument("addr", JUMP_ADDR.get(), ArgumentMode.IN));
    }
  }
}

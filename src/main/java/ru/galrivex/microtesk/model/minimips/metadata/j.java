/*
 * Holds the metadata for j: an outer operation and a nested one under "#root", each taking one
 * input, addr, whose type comes from JUMP_ADDR.get().
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class j extends MetaOperation {
  private static j instance = null;

  public static j get() {
    if(null == instance) instance = new j();
    return instance;
  }

  private j() {
    // Only the second flag is true here, whereas the branch operations such as bgez also set the
    // third; the trailing number is 0.
    super("j", "j", false, true, false, false, false, false, 0);
		addArgument(new MetaArgument("addr", JUMP_ADDR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_j.get());
  }

  private final static class instruction_j extends MetaOperation {
    private static instruction_j instance = null;

    public static instruction_j get() {
      if(null == instance) instance = new instruction_j();
      return instance;
    }

    private instruction_j() {
      super("j", "instruction", true, true, false, false, false, false, 0);
		  addArgument(new MetaArgument("addr", JUMP_ADDR.get(), ArgumentMode.IN));
    }
  }
}

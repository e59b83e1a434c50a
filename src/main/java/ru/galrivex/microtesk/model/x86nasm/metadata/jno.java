/*
 * Describes jno as an outer singleton with one REL8 input "rel" and a nested instruction
 * singleton, declaring the same input, that is reached through "#root".
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jno extends MetaOperation {

  private static jno instance = null;

  /**
   * Lazily creates the instance on the first call and returns the shared one after that.
   */
  public static jno get() {
    if (null == instance) instance = new jno();
    return instance;
  }

  private jno() {
    super("jno", "jno", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // The nested get() call here builds the instruction singleton as part of the outer
    // construction.
    addShortcut("#root", instruction_jno.get());
  }

  private static final class instruction_jno extends MetaOperation {

    private static instruction_jno instance = null;

    public static instruction_jno get() {
      if (null == instance) instance = new instruction_jno();
      return instance;
    }

    private instruction_jno() {
      // Differs from the outer in the first flag and the second string; the other values are the
      // same.
      super("jno", "instruction", true, true, true, false, false, false, 0);
      // Declares the same REL8 operand as the outer, keeping the two argument lists the same.
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Describes jnc as an outer singleton and a nested instruction singleton, linked by "#root". Both
 * declare one input "rel" typed by REL8, which is also how most of the conditional jumps in this
 * package declare their operand.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnc extends MetaOperation {

  private static jnc instance = null;

  /**
   * Lazily constructs the instance on the first call and returns the same object after that.
   */
  public static jnc get() {
    if (null == instance) instance = new jnc();
    return instance;
  }

  private jnc() {
    super("jnc", "jnc", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // Building the outer object also builds the nested one through this get() call.
    addShortcut("#root", instruction_jnc.get());
  }

  private static final class instruction_jnc extends MetaOperation {

    private static instruction_jnc instance = null;

    public static instruction_jnc get() {
      if (null == instance) instance = new instruction_jnc();
      return instance;
    }

    private instruction_jnc() {
      // Only the first flag and the second string differ from the outer call.
      super("jnc", "instruction", true, true, true, false, false, false, 0);
      // The nested form repeats the REL8 input so that both levels list the same operand.
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Describes jns as an outer singleton and a nested instruction singleton joined through "#root".
 * Both declare one input "rel" of type REL8.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jns extends MetaOperation {

  private static jns instance = null;

  /**
   * The instance is created on the first call and shared by every later caller.
   */
  public static jns get() {
    if (null == instance) instance = new jns();
    return instance;
  }

  private jns() {
    super("jns", "jns", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // Building the outer object also builds the nested one through this call.
    addShortcut("#root", instruction_jns.get());
  }

  private static final class instruction_jns extends MetaOperation {

    private static instruction_jns instance = null;

    public static instruction_jns get() {
      if (null == instance) instance = new instruction_jns();
      return instance;
    }

    private instruction_jns() {
      // Only the first flag and the second string differ from the outer super call.
      super("jns", "instruction", true, true, true, false, false, false, 0);
      // Duplicates the outer argument, so both levels list one REL8 input named "rel".
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}

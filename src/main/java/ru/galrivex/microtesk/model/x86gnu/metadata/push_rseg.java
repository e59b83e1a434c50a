/*
 * Describes push_rseg with one lazily built MetaOperation taking one RSEG16 argument src in IN
 * mode, and registers a nested instruction description as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class push_rseg extends MetaOperation {

  private static push_rseg instance = null;

  /**
   * Returns the stored object, building it only while the field is still null.
   */
  public static push_rseg get() {
    if (null == instance) instance = new push_rseg();
    return instance;
  }

  private push_rseg() {
    super("push_rseg", "push_rseg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));

    // The nested object comes from its own get(), so it is built once as well.
    addShortcut("#root", instruction_push_rseg.get());
  }

  private static final class instruction_push_rseg extends MetaOperation {

    private static instruction_push_rseg instance = null;

    public static instruction_push_rseg get() {
      if (null == instance) instance = new instruction_push_rseg();
      return instance;
    }

    private instruction_push_rseg() {
      super("push_rseg", "instruction", true, true, true, false, false, false, 0);
      // Keep this in step with the outer argument.
      addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
    }
  }
}

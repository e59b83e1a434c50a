/*
 * Holds the metadata of addmeo as one shared MetaOperation whose argument list, rd as OUT and ra
 * as IN, is repeated in a nested variant reached through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addmeo, kept as one instance that is built lazily.
 */
public final class addmeo extends MetaOperation {
  private static addmeo instance = null;

  public static addmeo get() {
    if (null == instance) {
      instance = new addmeo();
    }
    return instance;
  }

  private addmeo() {
    super("addmeo", "addmeo", false, false, false, false, false, false, 0);

    // Arguments are added in the order shown. The nested constructor adds its own copies, so a
    // change here does not reach the nested list and both need editing.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_addmeo.get());
  }

  private static final class instruction_addmeo extends MetaOperation {
    private static instruction_addmeo instance = null;

    public static instruction_addmeo get() {
      if (null == instance) {
        instance = new instruction_addmeo();
      }
      return instance;
    }

    private instruction_addmeo() {
      // The nested variant passes "instruction" as the second name and true for the first three
      // flags.
      super("addmeo", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}

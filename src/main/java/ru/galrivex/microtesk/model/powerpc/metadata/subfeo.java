/*
 * Holds the metadata for subfeo in a single instance created on first use. It declares rd as
 * written and ra and rb as read. A nested operation with the same arguments is linked as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subfeo extends MetaOperation {
  //
  // Operation access points
  //
  private static subfeo instance = null;


  /**
   * The first call constructs and stores the instance, and each call returns the stored instance.
   */
  public static subfeo get() {
    if (null == instance) {
      instance = new subfeo();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfeo() {
    super("subfeo", "subfeo", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // The nested operation is built here, inside subfeo's constructor, before subfeo's own field
    // is set.
    addShortcut("#root", instruction_subfeo.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfeo extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfeo instance = null;


    public static instruction_subfeo get() {
      if (null == instance) {
        instance = new instruction_subfeo();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfeo() {
    // Passes "instruction" and true for the first three flags, and otherwise matches the outer
    // call.
    super("subfeo", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}

/*
 * Declares subco as operation metadata with a single lazily created instance. The operation writes
 * rd and reads ra and rb. It registers a nested "instruction" operation with the same three
 * arguments under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subco extends MetaOperation {
  //
  // Operation access points
  //
  private static subco instance = null;


  /**
   * Creates the instance on the first call only. Later calls skip the constructor and hand back
   * the stored object.
   */
  public static subco get() {
    if (null == instance) {
      instance = new subco();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subco() {
    super("subco", "subco", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // This is the only place the nested operation is requested, since its class is private to
    // subco.
    addShortcut("#root", instruction_subco.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subco extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subco instance = null;


    /**
     * Uses the same null-check pattern as the outer get(), but with its own static field.
     */
    public static instruction_subco get() {
      if (null == instance) {
        instance = new instruction_subco();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subco() {
    super("subco", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}

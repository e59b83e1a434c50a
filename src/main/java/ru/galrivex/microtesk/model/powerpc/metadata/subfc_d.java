/*
 * Represents subfc_d as metadata with one lazily made instance. rd is written and ra and rb are
 * read. A "#root" shortcut points to a nested operation that declares the same three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subfc_d extends MetaOperation {
  //
  // Operation access points
  //
  private static subfc_d instance = null;


  /**
   * Creates the instance only if none is stored yet, then returns the stored one.
   */
  public static subfc_d get() {
    if (null == instance) {
      instance = new subfc_d();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfc_d() {
    super("subfc_d", "subfc_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // The "#root" key maps to the nested instance, which is fetched through its own lazy get().
    addShortcut("#root", instruction_subfc_d.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfc_d extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfc_d instance = null;


    /**
     * Mirrors the outer accessor: it constructs on the first call and reuses the object
     * afterwards.
     */
    public static instruction_subfc_d get() {
      if (null == instance) {
        instance = new instruction_subfc_d();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfc_d() {
    // Three true flags lead here, where the outer call passes all false.
    super("subfc_d", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}

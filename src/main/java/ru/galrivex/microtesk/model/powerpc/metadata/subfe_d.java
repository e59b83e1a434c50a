/*
 * Describes subfe_d as operation metadata with one instance made on demand, output rd and inputs
 * ra and rb. A "#root" shortcut points to a nested operation with the same three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subfe_d extends MetaOperation {
  //
  // Operation access points
  //
  private static subfe_d instance = null;


  /**
   * The instance field is filled on the first call and returned unchanged afterwards.
   */
  public static subfe_d get() {
    if (null == instance) {
      instance = new subfe_d();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfe_d() {
    super("subfe_d", "subfe_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // Registers the nested instance as the "#root" shortcut. The nested constructor uses nothing
    // from subfe_d.
    addShortcut("#root", instruction_subfe_d.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfe_d extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfe_d instance = null;


    public static instruction_subfe_d get() {
      if (null == instance) {
        instance = new instruction_subfe_d();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfe_d() {
    // Uses "instruction" as the second name and three leading true flags, where the outer call
    // passes six false.
    super("subfe_d", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}

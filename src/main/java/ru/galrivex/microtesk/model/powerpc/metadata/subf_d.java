/*
 * Supplies the metadata for subf_d through one lazily built instance that writes rd and reads ra
 * and rb. It attaches a nested "instruction" operation with the same three arguments as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subf_d extends MetaOperation {
  //
  // Operation access points
  //
  private static subf_d instance = null;


  /**
   * The first call builds the object, and every later call returns the cached one.
   */
  public static subf_d get() {
    if (null == instance) {
      instance = new subf_d();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subf_d() {
    super("subf_d", "subf_d", false, false, false, false, false, false, 0);

    // The rd, ra and rb declarations here and in the nested constructor match in name, type source
    // and mode.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_subf_d.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subf_d extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subf_d instance = null;


    public static instruction_subf_d get() {
      if (null == instance) {
        instance = new instruction_subf_d();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subf_d() {
    // Has three leading true flags here, where the outer call has six false flags. The trailing 0
    // is the same in both.
    super("subf_d", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}

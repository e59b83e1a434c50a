/*
 * Describes subfic as metadata with a single instance built on demand. It takes rd as output, ra
 * as input, and simm typed as TypeDefs.SHORT. It links a nested operation with the same three
 * arguments as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class subfic extends MetaOperation {
  //
  // Operation access points
  //
  private static subfic instance = null;


  /**
   * Creates the instance on the first call and returns the stored one after that.
   */
  public static subfic get() {
    if (null == instance) {
      instance = new subfic();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfic() {
    super("subfic", "subfic", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    // Unlike the register arguments, simm is given no ArgumentMode, and the nested constructor
    // declares it the same way.
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));


    addShortcut("#root", instruction_subfic.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfic extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfic instance = null;


    public static instruction_subfic get() {
      if (null == instance) {
        instance = new instruction_subfic();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfic() {
    // Uses "instruction" as the second name and sets the first three flags to true, where the
    // outer call passes all false.
    super("subfic", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));
  }
  }
}

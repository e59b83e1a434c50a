/*
 * Describes orc_d as metadata with three register arguments (ra OUT, rs IN, rb IN) and a nested
 * "instruction" operation reached through the "#root" shortcut. Both are held as lazy singletons,
 * and the first orc_d.get() also constructs the nested instance.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orc_d extends MetaOperation {
  /**
   * Shared instance; get() assigns it once and returns it on every call.
   */
  private static orc_d instance = null; 
  public static orc_d get() { 
    if (null == instance) {
      instance = new orc_d();
    }

    return instance;
  }
  private orc_d() {
    super("orc_d", "orc_d", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    super.addShortcut("#root", instruction_orc_d.get()); 
  }
  private static final class instruction_orc_d extends MetaOperation {
    private static instruction_orc_d instance = null; 
    public static instruction_orc_d get() { 
      if (null == instance) {
        instance = new instruction_orc_d();
      }

      return instance;
    }
    private instruction_orc_d() {
      // The nested description repeats the outer arguments below, so a change in names, modes or
      // order has to be made in both places.
      super("orc_d", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    }
  }
}

/*
 * Registers the not_d operation in metadata form: one OUT register ra, one IN register rs, and a
 * nested "instruction" singleton placed under "#root". The nested instance is created inside the
 * outer constructor through its own get(), so it exists as soon as not_d.get() first returns.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class not_d extends MetaOperation {
  private static not_d instance = null; 
  public static not_d get() { 
    if (null == instance) {
      instance = new not_d();
    }

    return instance;
  }
  private not_d() {
    super("not_d", "not_d", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    super.addShortcut("#root", instruction_not_d.get()); 
  }
  private static final class instruction_not_d extends MetaOperation {
    private static instruction_not_d instance = null; 
    public static instruction_not_d get() { 
      if (null == instance) {
        instance = new instruction_not_d();
      }

      return instance;
    }
    private instruction_not_d() {
      // Its arguments repeat the outer ra and rs with the same modes and order; changing one list
      // without the other would leave the two descriptions out of step.
      super("not_d", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    }
  }
}

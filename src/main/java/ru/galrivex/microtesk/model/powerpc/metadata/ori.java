/*
 * Describes the ori operation with an OUT register ra, an IN register rs and an immediate uimm
 * typed as TypeDefs.HWORD, and links a nested "instruction" operation under "#root". Both classes
 * are lazy singletons; the outer constructor builds the nested one through its get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ori extends MetaOperation {
  private static ori instance = null; 
  public static ori get() { 
    if (null == instance) {
      instance = new ori();
    }

    return instance;
  }
  private ori() {
    super("ori", "ori", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    // Unlike the register arguments, uimm is given a type from TypeDefs and no ArgumentMode.
    super.addArgument(new MetaArgument("uimm", ru.galrivex.microtesk.model.powerpc.TypeDefs.HWORD));

    super.addShortcut("#root", instruction_ori.get()); 
  }
  private static final class instruction_ori extends MetaOperation {
    private static instruction_ori instance = null; 
    public static instruction_ori get() { 
      if (null == instance) {
        instance = new instruction_ori();
      }

      return instance;
    }
    private instruction_ori() {
      // Same arguments as the outer constructor, with "instruction" as the second name and the
      // first three flags true.
      super("ori", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("uimm", ru.galrivex.microtesk.model.powerpc.TypeDefs.HWORD));

    }
  }
}

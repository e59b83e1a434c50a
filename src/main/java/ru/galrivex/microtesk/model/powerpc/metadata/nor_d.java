/*
 * Declares nor_d as a metadata operation with three register arguments, ra as OUT and rs and rb as
 * IN, and attaches a nested "instruction" operation under the "#root" shortcut. Both are lazily
 * created singletons, and the first nor_d.get() builds the nested one too, because the outer
 * constructor calls its get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nor_d extends MetaOperation {
  private static nor_d instance = null; 
  public static nor_d get() { 
    if (null == instance) {
      instance = new nor_d();
    }

    return instance;
  }
  private nor_d() {
    super("nor_d", "nor_d", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    // Added after the arguments, and it links the nested singleton kept by get() rather than a new
    // copy.
    super.addShortcut("#root", instruction_nor_d.get()); 
  }
  private static final class instruction_nor_d extends MetaOperation {
    private static instruction_nor_d instance = null; 
    public static instruction_nor_d get() { 
      if (null == instance) {
        instance = new instruction_nor_d();
      }

      return instance;
    }
    private instruction_nor_d() {
      // Differs from the outer call only in the second name and the first three booleans; the
      // arguments below have to stay in step with the outer list.
      super("nor_d", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    }
  }
}

/*
 * Builds metadata for rlwimi_d: ra is an INOUT register, rs an IN register, and SH, MB and ME are
 * TypeDefs.SHIFT values added without a mode, in that order. A "#root" shortcut points at a nested
 * "instruction" operation that repeats the same five arguments. Each class creates one instance on
 * its first get(), the nested one during the outer constructor.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rlwimi_d extends MetaOperation {
  /**
   * Set on the first get() and returned unchanged afterwards.
   */
  private static rlwimi_d instance = null; 
  public static rlwimi_d get() { 
    if (null == instance) {
      instance = new rlwimi_d();
    }

    return instance;
  }
  private rlwimi_d() {
    super("rlwimi_d", "rlwimi_d", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.INOUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    // Registered only after all five arguments exist on the outer operation.
    super.addShortcut("#root", instruction_rlwimi_d.get()); 
  }
  private static final class instruction_rlwimi_d extends MetaOperation {
    private static instruction_rlwimi_d instance = null; 
    public static instruction_rlwimi_d get() { 
      if (null == instance) {
        instance = new instruction_rlwimi_d();
      }

      return instance;
    }
    private instruction_rlwimi_d() {
      // Differs from the outer super call in the second name and the three leading true flags; the
      // trailing 0 is the same.
      super("rlwimi_d", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.INOUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    }
  }
}

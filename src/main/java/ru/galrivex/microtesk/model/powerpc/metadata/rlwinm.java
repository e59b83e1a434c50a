/*
 * Registers rlwinm metadata: register ra declared OUT, register rs declared IN, and three
 * immediates SH, MB and ME of type TypeDefs.SHIFT with no mode. A nested "instruction" operation
 * with matching arguments sits under "#root". Both classes hold one lazily created instance, and
 * the outer constructor obtains the nested one through get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rlwinm extends MetaOperation {
  private static rlwinm instance = null; 
  public static rlwinm get() { 
    if (null == instance) {
      instance = new rlwinm();
    }

    return instance;
  }
  private rlwinm() {
    super("rlwinm", "rlwinm", false, false, false, false, false, false, 0); 

    // OUT here, while rlwimi declares its ra as INOUT.
    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    // Added last, so ME is the fifth argument, after SH and MB.
    super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    super.addShortcut("#root", instruction_rlwinm.get()); 
  }
  private static final class instruction_rlwinm extends MetaOperation {
    private static instruction_rlwinm instance = null; 
    public static instruction_rlwinm get() { 
      if (null == instance) {
        instance = new instruction_rlwinm();
      }

      return instance;
    }
    private instruction_rlwinm() {
      // Only the second name and the first three boolean parameters differ from the outer call;
      // the arguments below repeat the outer list in the same order.
      super("rlwinm", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    }
  }
}

/*
 * Declares rlwinm_d with five arguments, ra (OUT register), rs (IN register) and SH, MB, ME
 * (TypeDefs.SHIFT values passed without a mode), then links a nested "instruction" operation
 * carrying the same list under "#root". Both objects are singletons built on first request;
 * getting rlwinm_d also constructs the nested instance.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rlwinm_d extends MetaOperation {
  /**
   * Created by get() while still null, then reused.
   */
  private static rlwinm_d instance = null; 
  public static rlwinm_d get() { 
    if (null == instance) {
      instance = new rlwinm_d();
    }

    return instance;
  }
  private rlwinm_d() {
    super("rlwinm_d", "rlwinm_d", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    // Attaches the nested singleton returned by get(), after all five arguments.
    super.addShortcut("#root", instruction_rlwinm_d.get()); 
  }
  private static final class instruction_rlwinm_d extends MetaOperation {
    private static instruction_rlwinm_d instance = null; 
    public static instruction_rlwinm_d get() { 
      if (null == instance) {
        instance = new instruction_rlwinm_d();
      }

      return instance;
    }
    private instruction_rlwinm_d() {
      super("rlwinm_d", "instruction", true, true, true, false, false, false, 0); 

      // This list must track the outer one; the names, the OUT mode of ra and the SHIFT types are
      // repeated in the same order.
      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    }
  }
}

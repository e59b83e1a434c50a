/*
 * Describes rlwnm as metadata with an OUT register ra, two IN registers rs and rb, and two
 * TypeDefs.SHIFT immediates MB and ME, added in the order ra, rs, rb, MB, ME. A nested
 * "instruction" operation under "#root" declares the same arguments. Both classes are lazy
 * singletons, and the first rlwnm.get() creates the nested one as well.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rlwnm extends MetaOperation {
  /**
   * Null until the first use of get().
   */
  private static rlwnm instance = null; 
  public static rlwnm get() { 
    if (null == instance) {
      instance = new rlwnm();
    }

    return instance;
  }
  private rlwnm() {
    super("rlwnm", "rlwnm", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    // rb is a register read as input, in the position where rlwinm has the SH immediate.
    super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    super.addShortcut("#root", instruction_rlwnm.get()); 
  }
  private static final class instruction_rlwnm extends MetaOperation {
    private static instruction_rlwnm instance = null; 
    public static instruction_rlwnm get() { 
      if (null == instance) {
        instance = new instruction_rlwnm();
      }

      return instance;
    }
    private instruction_rlwnm() {
      // Mirrors the outer super call except for the "instruction" name and the first three boolean
      // parameters being true.
      super("rlwnm", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    }
  }
}

/*
 * Registers rlwimi as metadata with five arguments in order: register ra as INOUT, register rs as
 * IN, and the immediates SH, MB and ME, all typed TypeDefs.SHIFT. A nested "instruction" operation
 * with the same arguments hangs under "#root". Both are lazily created singletons, and the outer
 * constructor builds the nested one through its get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rlwimi extends MetaOperation {
  private static rlwimi instance = null; 
  public static rlwimi get() { 
    if (null == instance) {
      instance = new rlwimi();
    }

    return instance;
  }
  private rlwimi() {
    super("rlwimi", "rlwimi", false, false, false, false, false, false, 0); 

    // Declared INOUT rather than OUT, so ra is marked as both input and output.
    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.INOUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    // SH, MB and ME share the SHIFT type and carry no ArgumentMode.
    super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
    super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    super.addShortcut("#root", instruction_rlwimi.get()); 
  }
  private static final class instruction_rlwimi extends MetaOperation {
    private static instruction_rlwimi instance = null; 
    public static instruction_rlwimi get() { 
      if (null == instance) {
        instance = new instruction_rlwimi();
      }

      return instance;
    }
    private instruction_rlwimi() {
      super("rlwimi", "instruction", true, true, true, false, false, false, 0); 

      // Keeps the INOUT mode of the outer ra; a mismatch would make the two descriptions disagree.
      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.INOUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("SH", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("MB", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));
      super.addArgument(new MetaArgument("ME", ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT));

    }
  }
}

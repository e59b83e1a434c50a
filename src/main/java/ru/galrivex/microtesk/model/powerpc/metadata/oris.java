/*
 * Declares oris metadata: register ra written (OUT), register rs read (IN) and a uimm argument of
 * type TypeDefs.HWORD, followed by a "#root" shortcut to a nested "instruction" singleton with
 * identical arguments. The first oris.get() creates both instances, the nested one from inside the
 * outer constructor.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class oris extends MetaOperation {
  private static oris instance = null; 
  public static oris get() { 
    if (null == instance) {
      instance = new oris();
    }

    return instance;
  }
  private oris() {
    super("oris", "oris", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    // Built with the two-argument MetaArgument constructor, so no mode is passed for uimm.
    super.addArgument(new MetaArgument("uimm", ru.galrivex.microtesk.model.powerpc.TypeDefs.HWORD));

    super.addShortcut("#root", instruction_oris.get()); 
  }
  private static final class instruction_oris extends MetaOperation {
    private static instruction_oris instance = null; 
    public static instruction_oris get() { 
      if (null == instance) {
        instance = new instruction_oris();
      }

      return instance;
    }
    private instruction_oris() {
      super("oris", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      // Must match the outer uimm argument in name and type, as ra and rs above it must.
      super.addArgument(new MetaArgument("uimm", ru.galrivex.microtesk.model.powerpc.TypeDefs.HWORD));

    }
  }
}

/*
 * Sets up the orc operation's metadata: ra declared OUT, rs and rb declared IN, and a nested
 * "instruction" operation linked under "#root". Each class creates its single instance on its
 * first get() call, and the outer constructor triggers the nested one.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orc extends MetaOperation {
  /**
   * Null until orc.get() runs for the first time.
   */
  private static orc instance = null; 
  public static orc get() { 
    if (null == instance) {
      instance = new orc();
    }

    return instance;
  }
  private orc() {
    super("orc", "orc", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    // Comes after the arguments; the first time through, the nested get() builds instruction_orc
    // at this point.
    super.addShortcut("#root", instruction_orc.get()); 
  }
  private static final class instruction_orc extends MetaOperation {
    private static instruction_orc instance = null; 
    public static instruction_orc get() { 
      if (null == instance) {
        instance = new instruction_orc();
      }

      return instance;
    }
    private instruction_orc() {
      // Mirrors the outer super call apart from the "instruction" name and the three leading true
      // flags.
      super("orc", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    }
  }
}

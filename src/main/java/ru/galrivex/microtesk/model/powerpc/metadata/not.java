/*
 * Declares not as a metadata operation with two register arguments, ra written (OUT) and rs read
 * (IN), and links a nested "instruction" operation to it through the "#root" shortcut. Each class
 * keeps one lazily made instance, and building the outer one builds the nested one as well.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class not extends MetaOperation {
  /**
   * Null until the first get(); later calls return the object stored here.
   */
  private static not instance = null; 
  public static not get() { 
    if (null == instance) {
      instance = new not();
    }

    return instance;
  }
  private not() {
    super("not", "not", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    super.addShortcut("#root", instruction_not.get()); 
  }
  private static final class instruction_not extends MetaOperation {
    private static instruction_not instance = null; 
    public static instruction_not get() { 
      if (null == instance) {
        instance = new instruction_not();
      }

      return instance;
    }
    private instruction_not() {
      // Same name as the outer operation, with "instruction" as the second name and the first
      // three boolean parameters true.
      super("not", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    }
  }
}

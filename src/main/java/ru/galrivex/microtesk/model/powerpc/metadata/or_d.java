/*
 * Builds the or_d metadata: three register arguments in the order ra (OUT), rs (IN), rb (IN), and
 * a "#root" shortcut to a nested operation named "instruction" that declares the same three
 * arguments. Both objects are singletons made on first request, the nested one during the outer
 * constructor.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class or_d extends MetaOperation {
  private static or_d instance = null; 
  public static or_d get() { 
    if (null == instance) {
      instance = new or_d();
    }

    return instance;
  }
  private or_d() {
    super("or_d", "or_d", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    // The shortcut holds the one nested instance that get() keeps.
    super.addShortcut("#root", instruction_or_d.get()); 
  }
  private static final class instruction_or_d extends MetaOperation {
    private static instruction_or_d instance = null; 
    public static instruction_or_d get() { 
      if (null == instance) {
        instance = new instruction_or_d();
      }

      return instance;
    }
    private instruction_or_d() {
      // The first three booleans are true here and false in the outer call; the remaining flags
      // and the trailing 0 match.
      super("or_d", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    }
  }
}

/*
 * Describes the or operation as metadata with ra as the OUT register and rs and rb as IN
 * registers, plus a nested "instruction" operation under the "#root" shortcut. The outer and
 * nested classes are each lazy singletons; the outer constructor pulls in the nested one via
 * get(), so no separate set-up call is needed.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class or extends MetaOperation {
  /**
   * Created on the first get() call and reused from then on.
   */
  private static or instance = null; 
  public static or get() { 
    if (null == instance) {
      instance = new or();
    }

    return instance;
  }
  private or() {
    super("or", "or", false, false, false, false, false, false, 0); 

    super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
    super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
    super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    super.addShortcut("#root", instruction_or.get()); 
  }
  private static final class instruction_or extends MetaOperation {
    private static instruction_or instance = null; 
    public static instruction_or get() { 
      if (null == instance) {
        instance = new instruction_or();
      }

      return instance;
    }
    private instruction_or() {
      // Only the second name "instruction" and the first three boolean arguments differ from the
      // outer super call.
      super("or", "instruction", true, true, true, false, false, false, 0); 

      super.addArgument(new MetaArgument("ra", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.OUT));
      super.addArgument(new MetaArgument("rs", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));
      super.addArgument(new MetaArgument("rb", ru.galrivex.microtesk.model.powerpc.metadata.R.get(), ArgumentMode.IN));

    }
  }
}

/*
 * Declares the bgtz operation with the same structure as bgez. Its arguments are rs, a REG, and
 * offset, a BRANCH_OFFSET, both IN. A #root shortcut leads to the nested instruction_bgtz, which
 * declares those arguments again in the same order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgtz extends MetaOperation{
  private static bgtz instance = null;
  public static bgtz get() {
    if (null == instance)
      instance = new bgtz();
    
    return instance;
  }
  private bgtz() {
    super("bgtz", "bgtz", false, false, false, false, false, false, 0);
    
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset",BRANCH_OFFSET.get(), ArgumentMode.IN));
    // The shortcut key #root is the same one that bgez and bgezal use for their nested instruction
    // operations.
    addShortcut("#root", instruction_bgtz.get());
  }
  private static final class instruction_bgtz extends MetaOperation{
    private static instruction_bgtz instance = null;
    public static instruction_bgtz get() {
      if (null == instance)
        instance = new instruction_bgtz();
      
      return instance;
    }
    private instruction_bgtz() {
      // Sets the first three flags and names its kind instruction, unlike the outer bgtz, which
      // passes all flags false.
      super("bgtz", "instruction", true, true, true, false, false, false, 0);
      
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset",BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}

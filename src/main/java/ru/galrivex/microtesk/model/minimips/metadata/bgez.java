/*
 * Declares the bgez operation for the meta model. It takes rs as a REG and offset as a
 * BRANCH_OFFSET, both IN, and links a shortcut named #root to the nested instruction_bgez. The
 * nested operation repeats the same two arguments in the same order, under kind string
 * instruction.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgez extends MetaOperation{
  private static bgez instance = null;
  public static bgez get() {
    if (null == instance)
      instance = new bgez();
    
    return instance;
  }
  private bgez() {
    super("bgez", "bgez", false, false, false, false, false, false, 0);
    
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset",BRANCH_OFFSET.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_bgez.get());
  }
  private static final class instruction_bgez extends MetaOperation{
    private static instruction_bgez instance = null;
    public static instruction_bgez get() {
      if (null == instance)
        instance = new instruction_bgez();
      
      return instance;
    }
    private instruction_bgez() {
      // Differs from the outer declaration only in the second string and in the first three flags,
      // which are true here.
      super("bgez", "instruction", true, true, true, false, false, false, 0);
      
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset",BRANCH_OFFSET.get(), ArgumentMode.IN));
    }
  }
}

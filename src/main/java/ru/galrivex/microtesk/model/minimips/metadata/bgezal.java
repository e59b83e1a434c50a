/*
 * Declares the bgezal operation in the same shape as bgez. An outer operation takes the IN
 * arguments rs as a REG and offset as a BRANCH_OFFSET, and a #root shortcut points to the nested
 * instruction_bgezal. The nested operation declares the same arguments in the same order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgezal extends MetaOperation{
  private static bgezal instance = null;
  public static bgezal get() {
    if (null == instance)
      instance = new bgezal();
    
    return instance;
  }
  private bgezal() {
    super("bgezal", "bgezal", false, false, false, false, false, false, 0);
    
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset",BRANCH_OFFSET.get(), ArgumentMode.IN));
    // The nested instance is created through its own lazy get() here, so it exists once the outer
    // singleton has been built.
    addShortcut("#root", instruction_bgezal.get());
  }
  private static final class instruction_bgezal extends MetaOperation{
    private static instruction_bgezal instance = null;
    public static instruction_bgezal get() {
      if (null == instance)
        instance = new instruction_bgezal();
      
        return instance;
      }
    private instruction_bgezal() {
      // Uses instruction as the second string, with the first three flags set, where the outer
      // declaration sets none.
      super("bgezal", "instruction", true, true, true, false, false, false, 0);
  
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset",BRANCH_OFFSET.get(), ArgumentMode.IN));
      }
    }
}

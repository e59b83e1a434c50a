/*
 * Describes MOV_R16RSEG as a GPR16 destination written as OUT and an RSEG16 source read as IN. A
 * "#root" shortcut points to a nested x86 description with the same argument pair. Both are
 * singletons constructed on their first get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_R16RSEG extends MetaOperation {
  private static MOV_R16RSEG instance = null;
  
  public static MOV_R16RSEG get() {
    if (null == instance) instance = new MOV_R16RSEG(); 
    return instance;
  }
  
  private MOV_R16RSEG() {
    // The flags are all false with 0, matching the other register-destination MOV variants.
    super("MOV_R16RSEG", "MOV_R16RSEG", false, false, false, false, false, false, 0);
    
    {
      // The order is dst before src, and the nested constructor repeats it identically.
      addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
    }
    
    { 
      // The shortcut is attached after the arguments, so the outer argument list is complete
      // first.
      addShortcut("#root", x86_MOV_R16RSEG.get());
    }
  }
    
  private static final class x86_MOV_R16RSEG  extends MetaOperation {
    private static x86_MOV_R16RSEG instance = null;
    
    public static x86_MOV_R16RSEG get() {
      if (null == instance) instance = new x86_MOV_R16RSEG(); 
      return instance;
    }
    
    private x86_MOV_R16RSEG() {
      // The second string is "x86" and the first flag is true; everything else is unchanged.
      super("MOV_R16RSEG", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
      }
    }
  }
}

/*
 * Declares MOV_R16R16 with a GPR16 destination (OUT) and a GPR16 source (IN), and links it through
 * "#root" to a nested x86 description with the same arguments. Each level is built once on its
 * first get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_R16R16 extends MetaOperation {
  private static MOV_R16R16 instance = null;
  
  public static MOV_R16R16 get() {
    if (null == instance) instance = new MOV_R16R16(); 
    return instance;
  }
  
  private MOV_R16R16() {
    // All flags are false and the number is 0, the pattern shared by the register-destination MOV
    // variants.
    super("MOV_R16R16", "MOV_R16R16", false, false, false, false, false, false, 0);
    
    {
      // Both arguments take GPR16.get(), so they refer to the same group instance while differing
      // in mode.
      addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));
    }
    
    { 
      // Fetching the nested singleton here builds it as part of the outer construction.
      addShortcut("#root", x86_MOV_R16R16.get());
    }
  }
    
  private static final class x86_MOV_R16R16  extends MetaOperation {
    private static x86_MOV_R16R16 instance = null;
    
    public static x86_MOV_R16R16 get() {
      if (null == instance) instance = new x86_MOV_R16R16(); 
      return instance;
    }
    
    private x86_MOV_R16R16() {
      // This differs from the outer call only in the second string and the first flag.
      super("MOV_R16R16", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));
      }
    }
  }
}

/*
 * Declares MOV_M16R16 with three input arguments: seg_ovrd from RSEG16, dst from the MOFFS mode
 * group and src from GPR16. A "#root" shortcut links it to a nested x86 description that repeats
 * them. Each level is a singleton created on its first get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_M16R16 extends MetaOperation {
  private static MOV_M16R16 instance = null;
  
  public static MOV_M16R16 get() {
    if (null == instance) instance = new MOV_M16R16(); 
    return instance;
  }
  
  private MOV_M16R16() {
    // The last flag is true and the number is 16, the same values used by the other
    // memory-destination MOV variants in this package.
    super("MOV_M16R16", "MOV_M16R16", false, false, false, false, false, true, 16);
    
    {
      // This argument order must match the nested constructor below, which declares the same three
      // arguments.
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));
    }
    
    { 
      // The nested description is fetched only after all three arguments are added.
      addShortcut("#root", x86_MOV_M16R16.get());
    }
  }
    
  private static final class x86_MOV_M16R16  extends MetaOperation {
    private static x86_MOV_M16R16 instance = null;
    
    public static x86_MOV_M16R16 get() {
      if (null == instance) instance = new x86_MOV_M16R16(); 
      return instance;
    }
    
    private x86_MOV_M16R16() {
      // The second string is "x86" and the first flag is true; everything else matches the outer
      // call.
      super("MOV_M16R16", "x86", true, false, false, false, false, true, 16);
      
      {
        addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));
      }
    }
  }
}

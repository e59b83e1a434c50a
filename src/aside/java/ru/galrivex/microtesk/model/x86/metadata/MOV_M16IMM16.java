/*
 * Describes MOV_M16IMM16 as three input arguments: a segment override from RSEG16, a destination
 * from the MOFFS mode group and a source from IMM16. A "#root" shortcut points to a nested x86
 * description with the same arguments. Both levels are lazily built singletons, and the outer
 * constructor creates the nested one.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_M16IMM16 extends MetaOperation {
  private static MOV_M16IMM16 instance = null;
  
  public static MOV_M16IMM16 get() {
    if (null == instance) instance = new MOV_M16IMM16(); 
    return instance;
  }
  
  private MOV_M16IMM16() {
    // Unlike the register-only MOV variants, the last flag here is true and the final number is
    // 16.
    super("MOV_M16IMM16", "MOV_M16IMM16", false, false, false, false, false, true, 16);
    
    {
      // Arguments are added with seg_ovrd first. The nested constructor repeats the same order, so
      // any change has to be made in both places.
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("src", IMM16.get(), ArgumentMode.IN));
    }
    
    { 
      addShortcut("#root", x86_MOV_M16IMM16.get());
    }
  }
    
  private static final class x86_MOV_M16IMM16  extends MetaOperation {
    private static x86_MOV_M16IMM16 instance = null;
    
    public static x86_MOV_M16IMM16 get() {
      if (null == instance) instance = new x86_MOV_M16IMM16(); 
      return instance;
    }
    
    private x86_MOV_M16IMM16() {
      // This call differs from the outer one only in the second string and the first flag.
      super("MOV_M16IMM16", "x86", true, false, false, false, false, true, 16);
      
      {
        addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
        // All three arguments use ArgumentMode.IN, dst included.
        addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("src", IMM16.get(), ArgumentMode.IN));
      }
    }
  }
}

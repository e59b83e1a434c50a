/*
 * Describes MOV_M16RSEG: a segment override, a MOFFS destination and a source, all inputs, plus a
 * "#root" shortcut to a nested x86 description with the same three arguments. RSEG16 serves as the
 * type of both seg_ovrd and src, so one group singleton is referenced twice.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_M16RSEG extends MetaOperation {
  private static MOV_M16RSEG instance = null;
  
  public static MOV_M16RSEG get() {
    if (null == instance) instance = new MOV_M16RSEG(); 
    return instance;
  }
  
  private MOV_M16RSEG() {
    // The final flag is true and the number is 16, as in the other two memory-destination MOV
    // variants.
    super("MOV_M16RSEG", "MOV_M16RSEG", false, false, false, false, false, true, 16);
    
    {
      // seg_ovrd and src both take RSEG16.get() and therefore share the same group instance.
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
    }
    
    { 
      // Obtaining the nested singleton here makes MOV_M16RSEG's construction also create
      // x86_MOV_M16RSEG.
      addShortcut("#root", x86_MOV_M16RSEG.get());
    }
  }
    
  private static final class x86_MOV_M16RSEG  extends MetaOperation {
    private static x86_MOV_M16RSEG instance = null;
    
    public static x86_MOV_M16RSEG get() {
      if (null == instance) instance = new x86_MOV_M16RSEG(); 
      return instance;
    }
    
    private x86_MOV_M16RSEG() {
      // Only the second string and the first flag differ from the outer call.
      super("MOV_M16RSEG", "x86", true, false, false, false, false, true, 16);
      
      {
        addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
      }
    }
  }
}

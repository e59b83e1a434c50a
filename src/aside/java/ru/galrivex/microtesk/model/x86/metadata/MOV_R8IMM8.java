/*
 * Declares MOV_R8IMM8 with an R8 destination marked OUT and an IMM8 source marked IN. A "#root"
 * shortcut links it to a nested x86 description that declares the same two arguments. Each level
 * is a lazily created singleton.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_R8IMM8 extends MetaOperation {
  private static MOV_R8IMM8 instance = null;
  
  public static MOV_R8IMM8 get() {
    if (null == instance) instance = new MOV_R8IMM8(); 
    return instance;
  }
  
  private MOV_R8IMM8() {
    // All six flags are false and the number is 0.
    super("MOV_R8IMM8", "MOV_R8IMM8", false, false, false, false, false, false, 0);
    
    {
      // The dst and src order here must match the nested constructor, which declares the same
      // pair.
      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", IMM8.get(), ArgumentMode.IN));
    }
    
    { 
      // The nested singleton is obtained while this constructor runs, so both come into existence
      // together.
      addShortcut("#root", x86_MOV_R8IMM8.get());
    }
  }
    
  private static final class x86_MOV_R8IMM8  extends MetaOperation {
    private static x86_MOV_R8IMM8 instance = null;
    
    public static x86_MOV_R8IMM8 get() {
      if (null == instance) instance = new x86_MOV_R8IMM8(); 
      return instance;
    }
    
    private x86_MOV_R8IMM8() {
      // Only the second string and the first flag differ from the outer call.
      super("MOV_R8IMM8", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("src", IMM8.get(), ArgumentMode.IN));
      }
    }
  }
}

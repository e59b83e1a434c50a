/*
 * Describes MOV_R16IMM16 as a GPR16 destination marked OUT and an IMM16 source marked IN. A
 * "#root" shortcut leads to a nested x86 description declaring the same pair. Both levels are
 * singletons created on first request.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_R16IMM16 extends MetaOperation {
  private static MOV_R16IMM16 instance = null;
  
  public static MOV_R16IMM16 get() {
    if (null == instance) instance = new MOV_R16IMM16(); 
    return instance;
  }
  
  private MOV_R16IMM16() {
    // Every flag is false and the number is 0, unlike the memory forms, which pass true and 16.
    super("MOV_R16IMM16", "MOV_R16IMM16", false, false, false, false, false, false, 0);
    
    {
      // dst is declared before src. The nested constructor keeps the same order, and both lists
      // must stay aligned.
      addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", IMM16.get(), ArgumentMode.IN));
    }
    
    { 
      // The nested singleton is created here if no earlier call has made it.
      addShortcut("#root", x86_MOV_R16IMM16.get());
    }
  }
    
  private static final class x86_MOV_R16IMM16  extends MetaOperation {
    private static x86_MOV_R16IMM16 instance = null;
    
    public static x86_MOV_R16IMM16 get() {
      if (null == instance) instance = new x86_MOV_R16IMM16(); 
      return instance;
    }
    
    private x86_MOV_R16IMM16() {
      // The second string is "x86" and the first flag is true.
      super("MOV_R16IMM16", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("src", IMM16.get(), ArgumentMode.IN));
      }
    }
  }
}

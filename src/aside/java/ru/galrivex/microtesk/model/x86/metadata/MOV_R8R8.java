/*
 * Describes MOV_R8R8 as an R8 destination (OUT) and an R8 source (IN), with a "#root" shortcut to
 * a nested x86 description that repeats both. Each level is a singleton built on its first get()
 * call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MOV_R8R8 extends MetaOperation {
  private static MOV_R8R8 instance = null;
  
  public static MOV_R8R8 get() {
    if (null == instance) instance = new MOV_R8R8(); 
    return instance;
  }
  
  private MOV_R8R8() {
    // All flags are false and the number is 0, as in the other register-destination MOV variants.
    super("MOV_R8R8", "MOV_R8R8", false, false, false, false, false, false, 0);
    
    {
      // Both arguments use R8.get(), so one shared instance types both, while their modes differ.
      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", R8.get(), ArgumentMode.IN));
    }
    
    { 
      // Building the outer description also creates the nested one, if it does not exist yet.
      addShortcut("#root", x86_MOV_R8R8.get());
    }
  }
    
  private static final class x86_MOV_R8R8  extends MetaOperation {
    private static x86_MOV_R8R8 instance = null;
    
    public static x86_MOV_R8R8 get() {
      if (null == instance) instance = new x86_MOV_R8R8(); 
      return instance;
    }
    
    private x86_MOV_R8R8() {
      // The first flag is true and the second string is "x86".
      super("MOV_R8R8", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("src", R8.get(), ArgumentMode.IN));
      }
    }
  }
}

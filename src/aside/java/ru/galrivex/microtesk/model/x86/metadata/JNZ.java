/*
 * Describes the operation "JNZ", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. Under "#root" it attaches a private nested operation that repeats the name and
 * argument, with "x86" as its second string and true as its first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNZ extends MetaOperation {
  private static JNZ instance = null;
  
  public static JNZ get() {
    if (null == instance) instance = new JNZ(); 
    return instance;
  }
  
  private JNZ() {
    super("JNZ", "JNZ", false, false, false, false, false, false, 0);
    
    {
      // These braces are plain blocks inside the constructor body. They run in order right after
      // super and affect nothing beyond scope.
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
    
    { 
      addShortcut("#root", x86_JNZ.get());
    }
  }
    
  private static final class x86_JNZ  extends MetaOperation {
    private static x86_JNZ instance = null;
    
    public static x86_JNZ get() {
      if (null == instance) instance = new x86_JNZ(); 
      return instance;
    }
    
    private x86_JNZ() {
      super("JNZ", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
      }
    }
  }
}

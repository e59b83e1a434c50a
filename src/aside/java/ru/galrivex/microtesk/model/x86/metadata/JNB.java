/*
 * Describes the operation "JNB", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. It registers under "#root" a private nested operation with the same
 * name and argument and "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNB extends MetaOperation {
  private static JNB instance = null;
    
  public static JNB get() {
    if (null == instance)
      instance = new JNB();
    return instance;
  }
    
  private JNB() {
    super("JNB", "JNB", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    // Calling the nested get() here ensures the shortcut target exists before this constructor
    // returns.
    this.addShortcut("#root", x86_JNB.get());
  }
    
  private final static class x86_JNB extends MetaOperation {
    private static x86_JNB instance = null;
      
    public static x86_JNB get() {
      if (null == instance)
        instance = new x86_JNB();
      return instance;
    }
      
    private x86_JNB() {
      super("JNB", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

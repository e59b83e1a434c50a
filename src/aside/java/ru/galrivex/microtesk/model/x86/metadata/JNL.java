/*
 * Describes the operation "JNL", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. It registers under "#root" a private nested operation with the same
 * name and argument and "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNL extends MetaOperation {
  private static JNL instance = null;
    
  /**
   * The first call builds the instance, and later calls return that same object.
   */
  public static JNL get() {
    if (null == instance)
      instance = new JNL();
    return instance;
  }
    
  private JNL() {
    super("JNL", "JNL", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNL.get());
  }
    
  private final static class x86_JNL extends MetaOperation {
    private static x86_JNL instance = null;
      
    public static x86_JNL get() {
      if (null == instance)
        instance = new x86_JNL();
      return instance;
    }
      
    private x86_JNL() {
      super("JNL", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Describes the operation "JNS", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. A "#root" shortcut points to a private nested operation with the same
 * name and argument and "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNS extends MetaOperation {
  private static JNS instance = null;
    
  /**
   * Creates the instance lazily and then keeps returning that same object.
   */
  public static JNS get() {
    if (null == instance)
      instance = new JNS();
    return instance;
  }
    
  private JNS() {
    super("JNS", "JNS", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNS.get());
  }
    
  private final static class x86_JNS extends MetaOperation {
    private static x86_JNS instance = null;
      
    public static x86_JNS get() {
      if (null == instance)
        instance = new x86_JNS();
      return instance;
    }
      
    private x86_JNS() {
      super("JNS", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Describes the operation "JNO", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. Under "#root" it attaches a private nested operation with the same name
 * and argument and "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNO extends MetaOperation {
  /**
   * This field stays null until the first get() call and afterwards holds the only JNO instance
   * that get() returns.
   */
  private static JNO instance = null;
    
  public static JNO get() {
    if (null == instance)
      instance = new JNO();
    return instance;
  }
    
  private JNO() {
    super("JNO", "JNO", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNO.get());
  }
    
  private final static class x86_JNO extends MetaOperation {
    private static x86_JNO instance = null;
      
    public static x86_JNO get() {
      if (null == instance)
        instance = new x86_JNO();
      return instance;
    }
      
    private x86_JNO() {
      super("JNO", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

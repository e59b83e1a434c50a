/*
 * Describes the operation "JNE", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. It registers under "#root" a private nested operation that repeats the name and
 * argument, with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNE extends MetaOperation {
  private static JNE instance = null;
    
  /**
   * Creates the instance on first use; every later call returns that cached object.
   */
  public static JNE get() {
    if (null == instance)
      instance = new JNE();
    return instance;
  }
    
  private JNE() {
    super("JNE", "JNE", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNE.get());
  }
    
  private final static class x86_JNE extends MetaOperation {
    private static x86_JNE instance = null;
      
    public static x86_JNE get() {
      if (null == instance)
        instance = new x86_JNE();
      return instance;
    }
      
    private x86_JNE() {
      super("JNE", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Describes the operation "JNA", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. A "#root" shortcut leads to a private nested operation with the same
 * name and argument and "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNA extends MetaOperation {
  /**
   * This field is null until the first get() call; after that it holds the one object that every
   * later call returns.
   */
  private static JNA instance = null;
    
  public static JNA get() {
    if (null == instance)
      instance = new JNA();
    return instance;
  }
    
  private JNA() {
    super("JNA", "JNA", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNA.get());
  }
    
  private final static class x86_JNA extends MetaOperation {
    private static x86_JNA instance = null;
      
    public static x86_JNA get() {
      if (null == instance)
        instance = new x86_JNA();
      return instance;
    }
      
    private x86_JNA() {
      super("JNA", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Describes the operation "JG" with one argument "rel" of type TypeDefs.SBYTE, declared without an
 * ArgumentMode. It attaches under "#root" a private nested operation that carries the same name
 * and argument, with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JG extends MetaOperation {
  private static JG instance = null;
    
  /**
   * Creates one shared instance on first use, and later calls return the cached object.
   */
  public static JG get() {
    if (null == instance)
      instance = new JG();
    return instance;
  }
    
  private JG() {
    super("JG", "JG", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JG.get());
  }
    
  private final static class x86_JG extends MetaOperation {
    private static x86_JG instance = null;
      
    public static x86_JG get() {
      if (null == instance)
        instance = new x86_JG();
      return instance;
    }
      
    private x86_JG() {
      super("JG", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

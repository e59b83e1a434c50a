/*
 * Describes the operation "JMP_LONG" with one argument "rel" of type TypeDefs.SWORD, declared
 * without an ArgumentMode. It adds a "#root" shortcut to a private nested operation that repeats
 * that name and argument, with "x86" as its second string and true as its first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JMP_LONG extends MetaOperation {
  private static JMP_LONG instance = null;
    
  public static JMP_LONG get() {
    if (null == instance)
      instance = new JMP_LONG();
    return instance;
  }
    
  private JMP_LONG() {
    super("JMP_LONG", "JMP_LONG", false, false, false, false, false, false, 0);
    // This argument uses SWORD, whereas JMP_SHORT and the conditional jumps in this package use
    // SBYTE for "rel".
    this.addArgument(new MetaArgument("rel", TypeDefs.SWORD));
    this.addShortcut("#root", x86_JMP_LONG.get());
  }
    
  private final static class x86_JMP_LONG extends MetaOperation {
    private static x86_JMP_LONG instance = null;
      
    public static x86_JMP_LONG get() {
      if (null == instance)
        instance = new x86_JMP_LONG();
      return instance;
    }
      
    private x86_JMP_LONG() {
      super("JMP_LONG", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SWORD));
    }
  }
}

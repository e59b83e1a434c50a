/*
 * Describes the operation "JMP_SHORT", which takes one TypeDefs.SBYTE argument "rel" with no
 * ArgumentMode. It registers under "#root" a private nested operation that repeats the name and
 * argument, with "x86" as its second string. The JMP group does not list this operation among its
 * members.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JMP_SHORT extends MetaOperation {
  private static JMP_SHORT instance = null;
    
  /**
   * Builds the instance on the first call and then keeps returning that same object.
   */
  public static JMP_SHORT get() {
    if (null == instance)
      instance = new JMP_SHORT();
    return instance;
  }
    
  private JMP_SHORT() {
    super("JMP_SHORT", "JMP_SHORT", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JMP_SHORT.get());
  }
    
  private final static class x86_JMP_SHORT extends MetaOperation {
    private static x86_JMP_SHORT instance = null;
      
    public static x86_JMP_SHORT get() {
      if (null == instance)
        instance = new x86_JMP_SHORT();
      return instance;
    }
      
    private x86_JMP_SHORT() {
      super("JMP_SHORT", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Describes the operation "JMP_R16". Its argument is named "rel", but it is an input whose type
 * comes from GPR16.get() rather than a TypeDefs value. A "#root" shortcut points to a private
 * nested operation with the same name and argument, "x86" as its second string and true as its
 * first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class JMP_R16 extends MetaOperation {
  private static JMP_R16 instance = null;
    
  public static JMP_R16 get() {
    if (null == instance)
      instance = new JMP_R16();
    return instance;
  }
    
  private JMP_R16() {
    super("JMP_R16", "JMP_R16", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", GPR16.get(), ArgumentMode.IN));
    this.addShortcut("#root", x86_JMP_R16.get());
  }
    
  private final static class x86_JMP_R16 extends MetaOperation {
    private static x86_JMP_R16 instance = null;
      
    public static x86_JMP_R16 get() {
      if (null == instance)
        instance = new x86_JMP_R16();
      return instance;
    }
      
    private x86_JMP_R16() {
      super("JMP_R16", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", GPR16.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Groups JMP_R16, JMP_M16 and JMP_LONG into one group of kind OP named "JMP", shared through
 * get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class JMP extends MetaGroup {
  private static JMP instance = null;
    
  public static JMP get() {
    if (null == instance)
      instance = new JMP();
    return instance;
  }
    
  /**
   * Building the group calls each member's get(), which creates any member not yet built.
   */
  private JMP() {
    super(Kind.OP, "JMP", new MetaData []{
        JMP_R16.get(),
        JMP_M16.get(),
        JMP_LONG.get()});
  }
}

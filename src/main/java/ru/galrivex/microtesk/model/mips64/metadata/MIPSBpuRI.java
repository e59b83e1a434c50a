/*
 * Builds one shared MetaGroup of kind OP, named "MIPSBpuRI", that gathers fifteen members, from
 * bal through jic, each fetched from its own class's get(). The group is created on the first
 * get() call and reused after that.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuRI extends MetaGroup {
  private static MIPSBpuRI instance = null;

  public static MIPSBpuRI get() {
    if(null == instance) {
      instance = new MIPSBpuRI();
    }
    return instance;
  }

  private MIPSBpuRI() {
    // The array order is the order in which the members are handed to MetaGroup, and every get()
    // call here runs before the group exists.
    super(Kind.OP, "MIPSBpuRI", new MetaData[] {
          bal.get(),
          bgez.get(),
          bgezal.get(),
          bgezall.get(),
          bgezl.get(),
          bgtz.get(),
          bgtzl.get(),
          blez.get(),
          blezl.get(),
          bltz.get(),
          bltzal.get(),
          bltzall.get(),
          bltzl.get(),
          jialc.get(),
          jic.get()
        });
  }
}

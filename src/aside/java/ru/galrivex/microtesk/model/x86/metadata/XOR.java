/*
 * Gathers the ten XOR variants (8- and 16-bit register, memory and immediate forms) into one OP
 * group named "XOR". Building the group calls each variant's get(), so all ten singletons exist
 * once XOR.get() first returns.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class XOR extends MetaGroup
{
  private static XOR instance = null;

  public static XOR get() {
    if (null == instance) {
      instance = new XOR();
    }
    return instance;
  }

  private XOR() { 
    super(MetaGroup.Kind.OP, "XOR",
	    new MetaData[] {
      XOR_R8R8.get(),
      XOR_M8R8.get(),
      XOR_R8M8.get(),
      XOR_R8IMM8.get(),
      XOR_M8IMM8.get(),
      XOR_R16R16.get(),
      XOR_M16R16.get(),
      XOR_R16M16.get(),
      XOR_R16IMM16.get(),
      XOR_M16IMM16.get()
    });
  }

}

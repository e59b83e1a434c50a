/*
 * Groups the ten XOR variants, five 8-bit and five 16-bit, into one INFO alternative. The private
 * constructor leaves the class as a holder for that descriptor.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class XOR extends Operation {
  public static final String NAME = "XOR";

  private XOR() {
    // Do nothing.
  }

  public static final IInfo INFO = new InfoOrRule(
    NAME,
    new IInfo[] {
      XOR_R8R8.INFO,
      XOR_M8R8.INFO,
      XOR_R8M8.INFO,
      XOR_R8IMM8.INFO,
      XOR_M8IMM8.INFO,

      XOR_R16R16.INFO,
      XOR_M16R16.INFO,
      XOR_R16M16.INFO,
      XOR_R16IMM16.INFO,
      XOR_M16IMM16.INFO
    }
  );
}

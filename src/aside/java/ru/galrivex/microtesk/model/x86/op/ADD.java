/*
 * Groups the ten ADD operand variants into one InfoOrRule named ADD. The private constructor means
 * the class itself is never instantiated.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class ADD extends Operation
{
  public static final String NAME = "ADD";
  private ADD()
  {
  }

  public static final IInfo INFO = new InfoOrRule(
      NAME,
      new IInfo[] {
        ADD_M8R8.INFO,
        ADD_R8R8.INFO,
        ADD_R8M8.INFO,
        ADD_R8IMM8.INFO,
        ADD_M8IMM8.INFO,
        ADD_R16R16.INFO,
        ADD_R16M16.INFO,
        ADD_R16IMM16.INFO,
        ADD_M16IMM16.INFO,
        ADD_M16R16.INFO,
      }
  );
}

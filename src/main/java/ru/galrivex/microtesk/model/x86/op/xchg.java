/*
 * Groups the four xchg operand forms under one OR-primitive, so a parser can choose among them by
 * name.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/*
 *  xchg
 */
public abstract class xchg extends IsaPrimitive
{
  public static final String NAME = "xchg";
  /**
   * The private constructor means xchg itself is never instantiated and only carries INFO.
   */
  private xchg() {}
  
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, 
    xchg.NAME, 
    new IsaPrimitiveInfo[]
    {
      xchg_r8r8.INFO, xchg_r16r16.INFO, xchg_r8m8.INFO, xchg_r16m16.INFO
    }
  );  
}

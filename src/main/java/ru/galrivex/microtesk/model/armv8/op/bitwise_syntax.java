/*
 * Produces the assembly text for a shift suffix: shift picks one of LSL, LSR, ASR or ROR, and imm6
 * is printed as a decimal amount after '#'. It has no effect beyond text, since action, init and
 * decode do nothing. It is INTERNAL and registers no instruction shortcut.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class bitwise_syntax extends IsaPrimitive
{
  /**
   * Descriptor declaring the two operands. create retrieves them by the same names, so the names
   * must stay in step.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bitwise_syntax", bitwise_syntax.class, null);

      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));      
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate shift = (Immediate)getArgument("shift", args);
      final Immediate imm6 = (Immediate)getArgument("imm6", args);
      
      return new bitwise_syntax(shift, imm6);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate shift;
  public final Immediate imm6;
  
  public bitwise_syntax(Immediate shift, Immediate imm6)
  {
    modifier = Primitive.Modifier.INTERNAL;

    this.shift = shift;
    this.imm6 = imm6;

    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    final String shiftText; 
    
    // Shift values 0, 1 and 2 are matched explicitly. Anything else, which for a 2-bit field can
    // only be 3, falls through to ROR.
    if (shift.access().load().equals(Data.valueOf(Type.CARD(2), 0)))
      shiftText = "LSL";
    else if (shift.access().load().equals(Data.valueOf(Type.CARD(2), 1)))
      shiftText = "LSR";
    else if (shift.access().load().equals(Data.valueOf(Type.CARD(2), 2)))
      shiftText = "ASR";
    else
      shiftText = "ROR";
    
    // imm6 is formatted as a decimal number from its BigInteger value. So shift = 2 with imm6 = 5
    // yields "ASR #5", and imm6 = 63 yields "ASR #63".
    return String.format("%s #%d", shiftText, imm6.access().load().bigIntegerValue());
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

}

/*
 * Models an operand-free op whose only effect on execution is to move the program counter forward
 * by 4. It defines no syntax or image of its own and registers no instruction shortcut, so Info
 * creates only the bare op.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class exception extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      // No addShortcut call is made, so no instruction-wrapped form is created through this
      // descriptor.
      super(IsaPrimitiveKind.OP, "exception", exception.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      return new exception();
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();      

  public exception() 
  {
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    // procElem must be the riscv PE, because the PC register is reached through it; any other type
    // fails this cast.
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Advance PC to the next instruction
    pe__.PC.access().store(pe__.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 4)));
  }

  @Override
  public void init(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}

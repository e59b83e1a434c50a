/*
 * Models an operation with no operands: its text is "syscall", its image is a fixed 32-character
 * bit string, and executing it raises the "SystemCall" exception through Execution.exception. Its
 * descriptor registers no instruction shortcut, so create returns a bare syscall.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class syscall extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "syscall", syscall.class, null); }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new syscall();
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public syscall() 
  {
  }
  
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // The format string has no specifiers, so this returns the literal unchanged.
    return String.format("syscall");
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    return String.format("00000000000000000000000000001100");
  }
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // No register or temporary is touched; the named exception is the only effect.
    Execution.exception("SystemCall");
  }
}

/*
 * Models an instruction with no operands. Its text is just the mnemonic and its image is a
 * constant 32-character bit string. Info creates the bare op and the Info_instruction shortcut
 * creates it wrapped in instruction. Neither reads anything from the argument map, since no
 * arguments are declared.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

/*
 * EBREAK - Environment Call and Breakpoints
 */
public final class ebreak extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      // No addArgument calls are made, so the descriptor has no operands and create ignores its
      // map.
      super(IsaPrimitiveKind.OP, "ebreak", ebreak.class, null);
  
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      return new ebreak();
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "ebreak", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {

      // The shortcut returns the instruction wrapper around a new ebreak.
      return new instruction(new ebreak());
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();      

  public ebreak() 
  {
    
  }

  @Override
  public String syntax(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The format string has no specifiers, so the mnemonic is returned as is.
    return String.format("ebreak");
  }

  @Override
  public String image(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Each %Ns argument already has exactly N characters, so no padding is added. The result is a
    // 12-bit field ending in 1, five zeros, a 3-bit zero field, five more zeros and a 7-bit
    // constant, 32 bits in all. Only the 12-bit field differs from ecall's.
    return String.format("%12s00000%3s00000%7s", "000000000001", "000", "1110011");
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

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

/*
 * Models an instruction with no operands whose text is the bare mnemonic and whose image is a
 * fixed 32-character bit string. Info and the Info_instruction shortcut create it bare or wrapped
 * in instruction, taking nothing from the argument map.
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
 * ECALL - Environment Call and Breakpoints
 */
public final class ecall extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      // The descriptor declares no arguments, so every ecall instance is identical.
      super(IsaPrimitiveKind.OP, "ecall", ecall.class, null);
  
      // The shortcut lets the instruction-wrapped form be created from this descriptor.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      return new ecall();
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "ecall", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {

      // The created object is the instruction wrapper, not the bare op.
      return new instruction(new ecall());
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();      

  public ecall() 
  {
    
  }

  @Override
  public String syntax(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // There are no operands, so the text has no placeholders.
    return String.format("ecall");
  }

  @Override
  public String image(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The padding widths match the argument lengths exactly, so the output is a 12-bit all-zero
    // field, 5 zeros, a 3-bit zero field, 5 zeros and a 7-bit constant. It differs from ebreak's
    // image only in the last bit of the 12-bit field.
    return String.format("%12s00000%3s00000%7s", "000000000000", "000", "1110011");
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

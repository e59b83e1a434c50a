/*
 * Models BR, an indirect jump to the address in the 64-bit register rn that writes no link
 * register. Its text form is "br <reg>", and its encoding uses the same format string as blr with
 * the 2-bit field filled from 0. Info creates a bare br and registers Info_instruction as the
 * "#root" shortcut, which wraps it in an instruction.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/*
 * Branch to Register.
 * 
 * Branch to the destination address held in a register.
 */
public final class br extends IsaPrimitive
{
  /**
   * The operand names given here are the keys create uses, and the operand is cast to REG.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "br", br.class, null);
      
      addArgument("rn", REG.INFO);
      addShortcut(new Info_instruction(), "#root");      
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)getArgument("rn", args);
      return new br(rn);
    }
  }
  
  /**
   * Same operand list; create returns br inside instruction so it can stand as a whole
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "br", instruction.class, null);
      addArgument("rn", REG.INFO);
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)getArgument("rn", args);
      return new instruction(new br(rn));
    }
  }  
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final REG rn;
  
  public br(REG rn)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rn = rn;
    addArgument("rn", rn);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("br %s", rn.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The encoding is 9 fixed bits, the 2-bit field from 0, 11 fixed bits, rn's 5-character image
    // and 5 zero bits, 32 characters in total.
    return String.format("110101100%2s11111000000%5s00000", 
        Data.valueOf(Type.CARD(2), 0).toString(), 
        rn.image(vars__));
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
    init(vars__);
        
    // Unlike blr, nothing is written to X30 before the jump. The target is rn's value plus zero,
    // and the second BranchTo operand is 4 instead of 0.
    new BranchTo(
        new Immediate(rn.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.DWORD, 0))),
        new Immediate(Data.valueOf(Type.CARD(3), 4))).execute(pe__, vars__);        
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

}

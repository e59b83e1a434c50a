/*
 * Models BRK. syntax prints the 16-bit immediate in decimal after "brk #". image places the
 * immediate's string form between fixed opcode bits and five zero bits. action hands the immediate
 * to SoftwareBreakpoint. Info creates the bare operation and registers Info_instruction as the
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/*
 * Break point.
 * 
 * Software stops the program execution and expects debugger attention.
 */
public final class brk extends IsaPrimitive
{
  /**
   * Declares imm16 with the HWORD type; create casts the operand of that name to Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "brk", brk.class, null);
      
      addArgument("imm16", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), "#root");      
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate imm16 = (Immediate)getArgument("imm16", args);
      return new brk(imm16);
    }
  }
  
  /**
   * Same operand, but create returns brk wrapped in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "brk", instruction.class, null);
      addArgument("imm16", TypeDefs.HWORD);
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate imm16 = (Immediate)getArgument("imm16", args);
      return new instruction(new brk(imm16));
    }
  }  
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final Immediate imm16;
  
  public brk(Immediate imm16)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.imm16 = imm16;
    addArgument("imm16", imm16);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The value is printed in decimal from its BigInteger value, so imm16 = 1 prints as "brk #1".
    return String.format("brk #%d", imm16.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);    
    // The encoding is 11 fixed bits, a 16-character field for imm16 and 5 zero bits. Unlike br and
    // blr, the field is filled from the loaded value's toString rather than from an image call.
    return String.format("11010100001%16s00000", imm16.access().load().toString());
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
        
    // All effect is delegated to SoftwareBreakpoint, which receives the imm16 operand itself
    // rather than a loaded value.
    new SoftwareBreakpoint(imm16).execute(pe__, vars__);    
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

}

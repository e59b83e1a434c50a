/*
 * Models a 64-bit subtract whose second register is shifted. Its operands are rd, rn, rm, a 2-bit
 * shift kind and a 6-bit imm6 amount. Info and Info_instruction build it bare or wrapped in an
 * instruction. syntax prints all four operands with no special case for register 31. image builds
 * a field string led by a 1 bit, and action delegates to AddGeneral_sh_reg. init sets no
 * temporaries.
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

public final class sub_sh_reg extends IsaPrimitive
{
  /**
   * Declares shift before imm6; both create methods read them in this order.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {Info()
  {super(IsaPrimitiveKind.OP, "sub_sh_reg"                       ,sub_sh_reg.class,null);
    addArgument("rd", REG.INFO);
    addArgument("rn", REG.INFO);
    addArgument("rm", REG.INFO);
    addArgument("shift", Type.CARD(2));
    addArgument("imm6", Type.CARD(6));
// Exposes the instruction-wrapped variant as the "#root" shortcut.
addShortcut(
new Info_instruction() ,"#root");}

/**
 * Any argument of the wrong kind under these names fails the cast with ClassCastException.
 */
public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG rd;rd = (REG)getArgument("rd",args);
      final REG rn;rn = (REG)getArgument("rn",args);
      final REG rm;rm = (REG)getArgument("rm",args);
      final Immediate shift;shift = (Immediate)getArgument("shift",args);
      final Immediate imm6;imm6 = (Immediate)getArgument("imm6",args);
      return new sub_sh_reg(rd,rn,rm,shift,imm6);
    }
  } ;
/**
 * Same arguments as Info, but create returns the operation wrapped in an instruction.
 */
private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {Info_instruction()
  {
    super(IsaPrimitiveKind.OP, "sub_sh_reg"                       ,instruction.class,null);
    addArgument("rd", REG.INFO);
    addArgument("rn", REG.INFO);
    addArgument("rm", REG.INFO);
    addArgument("shift", Type.CARD(2));
    addArgument("imm6", Type.CARD(6));
    
  }
  public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG rd;rd = (REG)getArgument("rd",args);
      final REG rn;rn = (REG)getArgument("rn",args);
      final REG rm;rm = (REG)getArgument("rm",args);
      final Immediate shift;shift = (Immediate)getArgument("shift",args);
      final Immediate imm6;imm6 = (Immediate)getArgument("imm6",args);
      return new instruction(new sub_sh_reg(rd,rn,rm,shift,imm6));
    }
  } ;

public static final IsaPrimitiveInfoAnd INFO = new Info() ;

  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  /**
   * Registers operands in the same order as Info, with shift before imm6.
   */
  public sub_sh_reg(REG rd, REG rn, REG rm, Immediate shift, Immediate imm6)                                                                             {modifier=
Primitive.Modifier.NORMAL; this.rd = rd;this.rn = rn;this.rm = rm;this.shift = shift;this.imm6 = imm6; addArgument("rd",rd);addArgument("rn",rn);addArgument("rm",rm);addArgument("shift",shift);addArgument("imm6",imm6);}
  /**
   * Empty; kept so each method can call it before working.
   */
  public void init (TemporaryVariables tempVars)
 {final PE pe=null;final TempVars vars=(TempVars)tempVars;
  }
  public String syntax (TemporaryVariables tempVars)
  { final PE pe=null;
    final TempVars vars=(TempVars) tempVars;init(vars);

return             
             (String.format("sub %s, %s, %s, %s",rd.text(vars),rn.text(vars),rm.text(vars),new sh_reg_syntax(shift,imm6).text(vars)));
}

  public String image (TemporaryVariables tempVars)                                    {
   final PE pe=null;
    // Field order differs from the argument order: 1 bit, 7-character literal, shift (2), a
    // literal 0, rm (5), imm6 (6), rn (5), rd (5). That totals 32 characters when each fits.
    final TempVars vars=(TempVars) tempVars;init(vars); return(String.format("%s1001011%2s0%5s%6s%5s%5s",Data.valueOf(TypeDefs.BIT,1).toString(),
                                                                                   shift.access().load().toString(),rm.image(vars),imm6.access().load().toString(),rn.image(vars),rd.image(vars)));}
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {final PE pe=(PE) procElem; final TempVars vars=(TempVars) tempVars;init(vars);

                  // imm6 is passed before shift here, the reverse of the constructor order, so the
                  // two must not be swapped when editing. The trailing constants 1 and 0 match
                  // those in the other subtract forms.
                  new AddGeneral_sh_reg(rd,rn,rm,imm6,shift,new Immediate(Data.valueOf(TypeDefs.BIT,1)),new Immediate(Data.valueOf(TypeDefs.BIT,0))).execute(pe,vars);}

  /**
   * Decoding does nothing for this operation.
   */
  public void decode (TemporaryVariables tempVars)
  {final PE pe=null;final TempVars vars=(TempVars)tempVars;}
}

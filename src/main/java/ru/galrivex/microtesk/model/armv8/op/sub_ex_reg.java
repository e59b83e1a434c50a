/*
 * Models a 64-bit subtract whose second operand is an extended register. It declares the operands
 * rd, rn, rm, a 3-bit option and a 3-bit imm3. Info and Info_instruction create it bare or wrapped
 * in an instruction. syntax and image format the operands, while action hands everything to
 * AddGeneral_ex_reg with two constant bits. init stores nothing, so unlike sub_32 no shared
 * temporaries are set before the helpers run.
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

public final class sub_ex_reg extends IsaPrimitive
{
  /**
   * Declares the five arguments in the same order the constructor and both create methods use. A
   * reorder must be made in all three places.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {Info()
  {super(IsaPrimitiveKind.OP, "sub_ex_reg"                       ,sub_ex_reg.class,null);
    addArgument("rd", REG.INFO);
    addArgument("rn", REG.INFO);
    addArgument("rm", REG.INFO);
    addArgument("option", Type.CARD(3));
    addArgument("imm3", Type.CARD(3));
// Adds Info_instruction as the "#root" shortcut, so the same operands can yield an
// instruction-wrapped object.
addShortcut(
new Info_instruction() ,"#root");}

/**
 * Each cast assumes the map holds a REG or Immediate under that exact name; anything else raises
 * ClassCastException.
 */
public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG rd;rd = (REG)getArgument("rd",args);
      final REG rn;rn = (REG)getArgument("rn",args);
      final REG rm;rm = (REG)getArgument("rm",args);
      final Immediate option;option = (Immediate)getArgument("option",args);
      final Immediate imm3;imm3 = (Immediate)getArgument("imm3",args);
      return new sub_ex_reg(rd,rn,rm,option,imm3);
    }
  } ;
private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {Info_instruction()
  {
    super(IsaPrimitiveKind.OP, "sub_ex_reg"                       ,instruction.class,null);
    addArgument("rd", REG.INFO);
    addArgument("rn", REG.INFO);
    addArgument("rm", REG.INFO);
    addArgument("option", Type.CARD(3));
    addArgument("imm3", Type.CARD(3));
    
  }
  public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG rd;rd = (REG)getArgument("rd",args);
      final REG rn;rn = (REG)getArgument("rn",args);
      final REG rm;rm = (REG)getArgument("rm",args);
      final Immediate option;option = (Immediate)getArgument("option",args);
      final Immediate imm3;imm3 = (Immediate)getArgument("imm3",args);
      return new instruction(new sub_ex_reg(rd,rn,rm,option,imm3));
    }
  } ;

public static final IsaPrimitiveInfoAnd INFO = new Info() ;

  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate option;
  public final Immediate imm3;

  /**
   * Stores each operand and registers it under its declared name, matching the Info order.
   */
  public sub_ex_reg(REG rd, REG rn, REG rm, Immediate option, Immediate imm3)                                                                             {modifier=
Primitive.Modifier.NORMAL; this.rd = rd;this.rn = rn;this.rm = rm;this.option = option;this.imm3 = imm3; addArgument("rd",rd);addArgument("rn",rn);addArgument("rm",rm);addArgument("option",option);addArgument("imm3",imm3);}
  /**
   * Left empty: this operation uses no temporaries, yet the other methods still call it for a
   * uniform sequence.
   */
  public void init (TemporaryVariables tempVars)
 {final PE pe=null;final TempVars vars=(TempVars)tempVars;
  }
  public String syntax (TemporaryVariables tempVars)
  { final PE pe=null;
    final TempVars vars=(TempVars) tempVars;init(vars);

return             
             (String.format("sub %s, %s",
             (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))?"sp":rd.text(vars),
        new ex_reg_syntax(new Immediate((rd.i).access()),rn,rm,option,imm3).text(vars)));
}

  public String image (TemporaryVariables tempVars)                                    {
   final PE pe=null;
    // Builds a 32-character string when each field fits: the leading 1 bit, a fixed 10-character
    // literal, then rm (5), option (3), imm3 (3), rn (5) and rd (5). Each field is right-aligned
    // with spaces if short.
    final TempVars vars=(TempVars) tempVars;init(vars); return(String.format("%s1001011001%5s%3s%3s%5s%5s",Data.valueOf(TypeDefs.BIT,1).toString(),
                                                                                   rm.image(vars),option.access().load().toString(),imm3.access().load().toString(),rn.image(vars),rd.image(vars)));}
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {final PE pe=(PE) procElem; final TempVars vars=(TempVars) tempVars;init(vars);

                  // The trailing constants 1 and 0 are the same pair that sub_32's init stores in
                  // op_53 and S_53, passed here as immediates instead.
                  new AddGeneral_ex_reg(rd,rn,rm,option,imm3,new Immediate(Data.valueOf(TypeDefs.BIT,1)),new Immediate(Data.valueOf(TypeDefs.BIT,0))).execute(pe,vars);}

  /**
   * Left empty, so decoding this operation changes no state.
   */
  public void decode (TemporaryVariables tempVars)
  {final PE pe=null;final TempVars vars=(TempVars)tempVars;}
}

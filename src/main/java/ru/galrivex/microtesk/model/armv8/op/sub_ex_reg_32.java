/*
 * Models the 32-bit form of subtract with an extended register, using 32-bit register modes for
 * rd, rn and rm plus 3-bit option and imm3 fields. Info builds the bare object, and its "#root"
 * shortcut Info_instruction builds it wrapped in an instruction. syntax prints "wsp" for
 * destination index 31, image builds a field string led by a 0 bit, and action runs
 * AddGeneral_ex_reg_32. init sets no temporaries.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sub_ex_reg_32 extends IsaPrimitive
{
  /**
   * Lists the five arguments; their names are the keys the create methods read, so renaming one
   * here requires the same change in both create methods.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {Info()
  {super(IsaPrimitiveKind.OP, "sub_ex_reg_32"                       ,sub_ex_reg_32.class,null);
    addArgument("rd", REG_32.INFO);
    addArgument("rn", REG_32.INFO);
    addArgument("rm", REG_32.INFO);
    addArgument("option", Type.CARD(3));
    addArgument("imm3", Type.CARD(3));
// Makes Info_instruction reachable as the "#root" shortcut of this descriptor.
addShortcut(
new Info_instruction() ,"#root");}

/**
 * Casts each named argument to REG_32 or Immediate; a wrongly typed entry fails with
 * ClassCastException.
 */
public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG_32 rd;rd = (REG_32)getArgument("rd",args);
      final REG_32 rn;rn = (REG_32)getArgument("rn",args);
      final REG_32 rm;rm = (REG_32)getArgument("rm",args);
      final Immediate option;option = (Immediate)getArgument("option",args);
      final Immediate imm3;imm3 = (Immediate)getArgument("imm3",args);
      return new sub_ex_reg_32(rd,rn,rm,option,imm3);
    }
  } ;
/**
 * Same argument list as Info, but create wraps the result in an instruction.
 */
private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {Info_instruction()
  {
    super(IsaPrimitiveKind.OP, "sub_ex_reg_32"                       ,instruction.class,null);
    addArgument("rd", REG_32.INFO);
    addArgument("rn", REG_32.INFO);
    addArgument("rm", REG_32.INFO);
    addArgument("option", Type.CARD(3));
    addArgument("imm3", Type.CARD(3));
    
  }
  public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final REG_32 rd;rd = (REG_32)getArgument("rd",args);
      final REG_32 rn;rn = (REG_32)getArgument("rn",args);
      final REG_32 rm;rm = (REG_32)getArgument("rm",args);
      final Immediate option;option = (Immediate)getArgument("option",args);
      final Immediate imm3;imm3 = (Immediate)getArgument("imm3",args);
      return new instruction(new sub_ex_reg_32(rd,rn,rm,option,imm3));
    }
  } ;

/**
 * Entry descriptor for this operation.
 */
public static final IsaPrimitiveInfoAnd INFO = new Info() ;

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate option;
  public final Immediate imm3;

  /**
   * Keeps operand names and order identical to the Info declarations.
   */
  public sub_ex_reg_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate option, Immediate imm3)                                                                             {modifier=
Primitive.Modifier.NORMAL; this.rd = rd;this.rn = rn;this.rm = rm;this.option = option;this.imm3 = imm3; addArgument("rd",rd);addArgument("rn",rn);addArgument("rm",rm);addArgument("option",option);addArgument("imm3",imm3);}
  /**
   * Empty, since nothing here needs temporaries; each public method still calls it first.
   */
  public void init (TemporaryVariables tempVars)
 {final PE pe=null;final TempVars vars=(TempVars)tempVars;
  }
  public String syntax (TemporaryVariables tempVars)
  { final PE pe=null;
    final TempVars vars=(TempVars) tempVars;init(vars);

return             
             (String.format("sub %s, %s",
             (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))?"wsp":rd.text(vars),
        new ex_reg_syntax_32(new Immediate((rd.i).access()),rn,rm,option,imm3).text(vars)));
}

  public String image (TemporaryVariables tempVars)                                    {
   final PE pe=null;
    // The 0 bit leads where sub_ex_reg has 1; otherwise the layout matches: a 10-character
    // literal, then rm 5, option 3, imm3 3, rn 5 and rd 5. That gives 32 characters when each
    // field fits its width.
    final TempVars vars=(TempVars) tempVars;init(vars); return(String.format("%s1001011001%5s%3s%3s%5s%5s",Data.valueOf(TypeDefs.BIT,0).toString(),
                                                                                   rm.image(vars),option.access().load().toString(),imm3.access().load().toString(),rn.image(vars),rd.image(vars)));}
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {final PE pe=(PE) procElem; final TempVars vars=(TempVars) tempVars;init(vars);

                  // Calls the 32-bit helper with the same trailing constant bits 1 and 0 as
                  // sub_ex_reg.
                  new AddGeneral_ex_reg_32(rd,rn,rm,option,imm3,new Immediate(Data.valueOf(TypeDefs.BIT,1)),new Immediate(Data.valueOf(TypeDefs.BIT,0))).execute(pe,vars);}

  /**
   * Empty: decoding leaves state unchanged.
   */
  public void decode (TemporaryVariables tempVars)
  {final PE pe=null;final TempVars vars=(TempVars)tempVars;}
}

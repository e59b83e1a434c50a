/*
 * Models add with a third register rm, an option field and imm3. Unlike the immediate forms, its
 * init sets no temporaries and its action writes no register itself; the computation and any
 * result store happen inside AddGeneral_ex_reg, which receives the registers themselves. syntax
 * prints rd followed by the text of an ex_reg_syntax built from rd's index, rn, rm, option and
 * imm3. image assembles a bit string from a leading BIT 1, a fixed literal and the operand fields.
 * INFO also registers a "#root" shortcut that wraps a new add_ex_reg in an instruction.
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

public final class add_ex_reg extends IsaPrimitive 
{
  public static final IsaPrimitiveInfoAnd INFO = new IsaPrimitiveInfoAnd(IsaPrimitiveKind.OP, 
      "add_ex_reg", 
      add_ex_reg.class,
      null)
  {{
    addArgument("rd", REG.INFO);
    addArgument("rn", REG.INFO);
    addArgument("rm", REG.INFO);
    addArgument("option", Type.CARD(3));
    addArgument("imm3", Type.CARD(3));
    addShortcut(new Info_instruction(),"#root");
  }

  @Override
  public IsaPrimitive create(Map<String, IsaPrimitive> args)
  {
    final REG rd = (REG) getArgument("rd", args);
    final REG rn = (REG) getArgument("rn", args);
    final REG rm = (REG) getArgument("rm", args);
    final Immediate option = (Immediate) getArgument("option", args);
    final Immediate imm3 = (Immediate) getArgument("imm3", args);
    return new add_ex_reg(rd, rn, rm, option, imm3);
  }
  };

  /**
   * This list mirrors INFO's five arguments, and both create methods read the same names.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, 
        "add_ex_reg", 
        instruction.class,
        null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new instruction(new add_ex_reg(rd, rn, rm, option, imm3));
    }
  }


  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate option;
  public final Immediate imm3;

  public add_ex_reg(REG rd, REG rn, REG rm, Immediate option, Immediate imm3)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.option = option;
    this.imm3 = imm3;
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("option", option);
    addArgument("imm3", imm3);
  }


    /**
     * Nothing is stored here, so sf_53, op_53 and S_53 keep whatever an earlier operation left. No
     * method of this class reads them.
     */
    @Override
    public void init(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }


    public String syntax(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      init(vars);
      // An rd index of 31 is printed as the literal "sp" rather than through the sp class used by
      // add. ex_reg_syntax receives rd's index so it can produce the remaining operands.
      return String.format("add %s, %s", 
        rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))?"sp":rd.text(vars),
        
        new ex_reg_syntax(new Immediate(rd.i.access()),rn,rm,option,imm3).text(vars));
    }


    @Override
    public String image(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      init(vars);
      // The output is the text of a BIT 1, then the literal 0001011001, then rm (5), option (3),
      // imm3 (3), rn (5) and rd (5) in that order. If each field fills its width, this totals
      // 1+10+5+3+3+5+5 = 32 characters. Shorter values are left-padded with spaces.
      return String.format("%s0001011001%5s%3s%3s%5s%5s",
        
        Data.valueOf(TypeDefs.BIT, 1).toString(),rm.image(vars),option.access().load().toString(),imm3.access().load().toString(),rn.image(vars),rd.image(vars));
    }


   /**
    * The rd, rn and rm registers are passed as primitives rather than as indices or loaded values,
    * together with two BIT immediates of 0. How the result reaches rd is decided inside
    * AddGeneral_ex_reg.
    */
   public void action(ProcessingElement procElem, TemporaryVariables tempVars)
   {
     final PE pe = (PE) procElem;
     final TempVars vars = (TempVars) tempVars;
     // init stores nothing for this class, so this call leaves the temporaries unchanged.
     init(vars);
     (new AddGeneral_ex_reg(rd, rn, rm, option, imm3, new Immediate(Data.valueOf(TypeDefs.BIT, 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 0)))).execute(pe, vars);
   }


    public void decode(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }


}

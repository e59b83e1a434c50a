/*
 * Models the 32-bit extended-register form of adds, built like the 64-bit form but over REG_32
 * operands, with ex_reg_syntax_32 and AddGeneral_ex_reg_32 in place of their 64-bit counterparts.
 * init sets no temporaries. syntax renders rd and leaves the remaining operands to
 * ex_reg_syntax_32. image packs the same fields as the 64-bit form but starts with BIT 0. action
 * passes the operands straight to AddGeneral_ex_reg_32, which performs the work.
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

public final class adds_ex_reg_32 extends IsaPrimitive {
  /**
   * Declares rd, rn and rm as REG_32 operands, and option and imm3 as 3-bit immediates. create
   * reads them by these names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "adds_ex_reg_32", adds_ex_reg_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
      // Lets the operation be built directly as a root instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32) getArgument("rd", args);
      REG_32 rn = (REG_32) getArgument("rn", args);
      REG_32 rm = (REG_32) getArgument("rm", args);
      Immediate option = (Immediate) getArgument("option", args);
      Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new adds_ex_reg_32(rd, rn, rm, option, imm3);
    }
  }

  /**
   * Same arguments as Info, but the created operation is returned inside an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "adds_ex_reg_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32) getArgument("rd", args);
      REG_32 rn = (REG_32) getArgument("rn", args);
      REG_32 rm = (REG_32) getArgument("rm", args);
      Immediate option = (Immediate) getArgument("option", args);
      Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new instruction(new adds_ex_reg_32(rd, rn, rm, option, imm3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate option;
  public final Immediate imm3;

  /**
   * Registers each operand under the name the descriptors declare.
   */
  public adds_ex_reg_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate option, Immediate imm3) {
    this.modifier = Primitive.Modifier.NORMAL;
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
   * Stores nothing, so the init calls in the other methods do no work here.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Everything after rd is rendered by ex_reg_syntax_32, which is given rd's index along with
    // the other operands.
    return String.format("adds %s, %s", rd.text(vars__),
      (new ex_reg_syntax_32(new Immediate(rd.i.access()), rn, rm, option, imm3)).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Begins with the BIT value 0, where the 64-bit form has 1; the remaining fields and padding
    // widths are the same.
    return String.format("%s0101011001%5s%3s%3s%5s%5s",
      Data.valueOf(TypeDefs.BIT, 0).toString(), rm.image(vars__),
      option.access().load().toString(), imm3.access().load().toString(), rn.image(vars__),
      rd.image(vars__));
  }

  /**
   * Passes the register operands themselves plus the fixed BIT values 0 and 1. No register is read
   * or written in this method; that is left to AddGeneral_ex_reg_32.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    (new AddGeneral_ex_reg_32(rd, rn, rm, option, imm3,
      new Immediate(Data.valueOf(TypeDefs.BIT, 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 1))))
        .execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}

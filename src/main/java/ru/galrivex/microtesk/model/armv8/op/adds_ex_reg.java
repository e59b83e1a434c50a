/*
 * Models the 64-bit extended-register form of adds, where the second source is rm modified by
 * option and imm3. Unlike the immediate forms, init sets no temporaries. syntax delegates
 * everything after rd to ex_reg_syntax, image packs the fields into a fixed-layout string, and
 * action passes the register operands themselves to AddGeneral_ex_reg. Two Info descriptors build
 * the operation from five named arguments, either alone or wrapped in an instruction.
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

public final class adds_ex_reg extends IsaPrimitive {
  /**
   * Declares rd, rn and rm as REG operands, and option and imm3 as 3-bit immediates. create reads
   * them back by these names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "adds_ex_reg", adds_ex_reg.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
      // Lets the operation be built directly as a root instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG) getArgument("rd", args);
      REG rn = (REG) getArgument("rn", args);
      REG rm = (REG) getArgument("rm", args);
      Immediate option = (Immediate) getArgument("option", args);
      Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new adds_ex_reg(rd, rn, rm, option, imm3);
    }
  }

  /**
   * Builds the same operation but returns it wrapped in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "adds_ex_reg", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG) getArgument("rd", args);
      REG rn = (REG) getArgument("rn", args);
      REG rm = (REG) getArgument("rm", args);
      Immediate option = (Immediate) getArgument("option", args);
      Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new instruction(new adds_ex_reg(rd, rn, rm, option, imm3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate option;
  public final Immediate imm3;

  /**
   * Each operand is registered under the name the descriptors use.
   */
  public adds_ex_reg(REG rd, REG rn, REG rm, Immediate option, Immediate imm3) {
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
   * Sets nothing, so the calls to init from syntax, image and action have no effect for this form.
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
    // The text after rd comes from ex_reg_syntax, which also receives rd's index, so how the
    // remaining operands print may depend on the destination.
    return String.format("adds %s, %s", rd.text(vars__),
      (new ex_reg_syntax(new Immediate(rd.i.access()), rn, rm, option, imm3)).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Begins with the BIT value 1 and the fixed bit string. rm is padded to at least 5 characters,
    // option and imm3 to at least 3 each, and rn and rd to at least 5 each.
    return String.format("%s0101011001%5s%3s%3s%5s%5s",
      Data.valueOf(TypeDefs.BIT, 1).toString(), rm.image(vars__), option.access().load().toString(),
      imm3.access().load().toString(), rn.image(vars__), rd.image(vars__));
  }

  /**
   * Passes the register operands rather than their loaded values, plus the fixed BIT values 0 and
   * 1 as the last two arguments. This method stores nothing itself, so any write to rd happens
   * inside AddGeneral_ex_reg.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    (new AddGeneral_ex_reg(rd, rn, rm, option, imm3, new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
      new Immediate(Data.valueOf(TypeDefs.BIT, 1)))).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}

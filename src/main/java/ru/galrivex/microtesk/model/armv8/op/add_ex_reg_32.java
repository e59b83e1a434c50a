/*
 * Models the 32-bit ADD with an extended-register operand as one ISA primitive that can print its
 * assembly text, build its binary image and execute. Info lists five arguments (three 32-bit
 * registers and two 3-bit fields) and builds the op from a name-keyed map, while Info_instruction
 * builds the same op already wrapped in an instruction. Each of syntax, image and action calls
 * init with the shared temporary variables before working, and action hands every operand to
 * AddGeneral_ex_reg_32 to do the arithmetic.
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

// ADD (extended register, 32-bit)

public final class add_ex_reg_32 extends IsaPrimitive {
  /**
   * Descriptor that builds the op from named arguments; the names given to addArgument here must
   * match those the constructor registers, because create looks arguments up by name.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "add_ex_reg_32", add_ex_reg_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
      // Registers Info_instruction as a shortcut under "#root", so the same five arguments can
      // also produce the op wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Each cast assumes the map holds a primitive of the declared kind under that name; an entry
     * of another class fails with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32 )getArgument("rd", args);
      REG_32 rn = (REG_32 )getArgument("rn", args);
      REG_32 rm = (REG_32 )getArgument("rm", args);
      Immediate option = (Immediate )getArgument("option", args);
      Immediate imm3   = (Immediate )getArgument("imm3", args);
      return new add_ex_reg_32(rd, rn, rm, option, imm3);
    }
  }

  /**
   * Repeats Info's argument list in the same order; only create differs, so a change to one list
   * must be made in both.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "add_ex_reg_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32 )getArgument("rd", args);
      REG_32 rn = (REG_32 )getArgument("rn", args);
      REG_32 rm = (REG_32 )getArgument("rm", args);
      Immediate option = (Immediate )getArgument("option", args);
      Immediate imm3   = (Immediate )getArgument("imm3", args);
      return new instruction(new add_ex_reg_32(rd, rn, rm, option, imm3));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate option;
  public final Immediate imm3;

  public add_ex_reg_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate option, Immediate imm3) {
    super();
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

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
  }

  /**
   * After init, a destination whose index is 31 prints as "wsp" rather than through rd.text,
   * giving "add wsp, ..."; the second operand text comes from ex_reg_syntax_32, which also
   * receives rd's index.
   */
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    // Assembly syntax
    return String.format("add %s, %s",
      rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "wsp" : rd.text(vars__),
      (new ex_reg_syntax_32(new Immediate(rd.i.access()), rn, rm, option, imm3)).text(vars__));
  }

  /**
   * Builds the encoding as a bit string: one 0 bit, the fixed ten bits 0001011001, then rm (5),
   * option (3), imm3 (3), rn (5) and rd (5), so 1+10+5+3+3+5+5 = 32. Each width is only a minimum,
   * so a part shorter than its width would be padded with spaces.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    // Binary image of the instruction
    return String.format("%s0001011001%5s%3s%3s%5s%5s",
      Data.valueOf(TypeDefs.BIT, 0).toString(),
      rm.image(vars__),
      option.access().load().toString(),
      imm3.access().load().toString(),
      rn.image(vars__),
      rd.image(vars__));
  }

  /**
   * Delegates the add to AddGeneral_ex_reg_32 with the five operands and two single-bit zeros as
   * its last arguments.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE )procElem;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    new AddGeneral_ex_reg_32(rd, rn, rm, option, imm3, new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
      new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
  }
}

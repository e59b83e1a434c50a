/*
 * Models the 32-bit ADD of two 32-bit registers in which the second is shifted by a 2-bit shift
 * type and a 6-bit amount. It matches the 64-bit add_sh_reg step for step except for the REG_32
 * operand type, the leading 0 bit of the image and the AddGeneral_sh_reg_32 executor. Info builds
 * the op from named arguments, Info_instruction builds the same op inside an instruction, and
 * syntax, image and action each call init before working.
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

// ADD (register, 32-bit)
// ADD (shifted register, 32-bit)
public final class add_sh_reg_32 extends IsaPrimitive {
  /**
   * Argument names here must match those the constructor registers, because create looks them up
   * by name.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "add_sh_reg_32", add_sh_reg_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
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
      Immediate shift = (Immediate )getArgument("shift", args);
      Immediate imm6   = (Immediate )getArgument("imm6", args);
      return new add_sh_reg_32(rd, rn, rm, shift, imm6);
    }
  }

  /**
   * Same argument list as Info; its create wraps the new op in an instruction, so both lists must
   * change together.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "add_sh_reg_32", instruction.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32 )getArgument("rd", args);
      REG_32 rn = (REG_32 )getArgument("rn", args);
      REG_32 rm = (REG_32 )getArgument("rm", args);
      Immediate shift = (Immediate )getArgument("shift", args);
      Immediate imm6   = (Immediate )getArgument("imm6", args);
      return new instruction(new add_sh_reg_32(rd, rn, rm, shift, imm6));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  /**
   * Stores the operands and registers each under the name Info uses, keeping instance and
   * descriptor lookups consistent.
   */
  public add_sh_reg_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate shift, Immediate imm6) {
    super();
    this.modifier = Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.rn = rn;
    this.rm = rm;

    this.shift = shift;
    this.imm6 = imm6;

    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
  }

  /**
   * Prints destination, both sources and the shift part from sh_reg_syntax as four comma-separated
   * operands, with no special case for index 31.
   */
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    // Assembly syntax
    return String.format("add %s, %s, %s, %s",
      rd.text(vars__),
      rn.text(vars__),
      rm.text(vars__),
      (new sh_reg_syntax(shift, imm6)).text(vars__));
  }

  /**
   * Differs from add_sh_reg's image only in the leading bit, 0 here; then 0001011, shift (2), a 0
   * bit, rm (5), imm6 (6), rn (5) and rd (5) follow, totalling 1+7+2+1+5+6+5+5 = 32 bits.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    // Binary image of the instruction
    return String.format("%s0001011%2s0%5s%6s%5s%5s",
      Data.valueOf(TypeDefs.BIT, 0).toString(),
      shift.access().load().toString(),
      rm.image(vars__),
      imm6.access().load().toString(),
      rn.image(vars__),
      rd.image(vars__));
  }

  /**
   * AddGeneral_sh_reg_32 takes imm6 before shift, the reverse of the constructor's order, followed
   * by two single-bit zeros.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE )procElem;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    new AddGeneral_sh_reg_32(rd, rn, rm, imm6, shift,
      new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
      new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
  }
}

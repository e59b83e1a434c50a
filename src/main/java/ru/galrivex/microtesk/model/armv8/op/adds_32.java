/*
 * Models the 32-bit immediate form of adds, built the same way as the 64-bit form but over REG_32
 * operands. init stores sf_53 = 0, and syntax, image and action read that value back after calling
 * it. action widens rn's 32-bit value to DWORD and hands it to AddImmGeneral. It then keeps only
 * the low 32 bits of addImmGeneralValue for rd and zeroes the upper half of the matching X
 * register, so the whole 64-bit register ends up equal to the 32-bit result.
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

public final class adds_32 extends IsaPrimitive {
  /**
   * Descriptor for the bare operation. The argument names declared here are the keys create uses,
   * so they must match the constructor's addArgument calls.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "adds_32", adds_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
      // Lets the same operation be created directly as a root instruction through
      // Info_instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32) getArgument("rd", args);
      REG_32 rn = (REG_32) getArgument("rn", args);
      Immediate imm12 = (Immediate) getArgument("imm12", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      return new adds_32(rd, rn, imm12, shift);
    }
  }

  /**
   * Has the same argument list as Info, but create wraps the result in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "adds_32", instruction.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32) getArgument("rd", args);
      REG_32 rn = (REG_32) getArgument("rn", args);
      Immediate imm12 = (Immediate) getArgument("imm12", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      return new instruction(new adds_32(rd, rn, imm12, shift));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG_32 rd;
  public final REG_32 rn;
  public final Immediate imm12;
  public final Immediate shift;

  /**
   * Each operand is registered under the name the descriptors declare.
   */
  public adds_32(REG_32 rd, REG_32 rn, Immediate imm12, Immediate shift) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.imm12 = imm12;
    this.shift = shift;
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("imm12", imm12);
    addArgument("shift", shift);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    // Only sf_53 differs from the 64-bit form: 0 here instead of 1. op_53 and S_53 keep the values
    // 0 and 1.
    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.S_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // A source index of 31 is printed via sp, which is built from sf_53 (0 here), instead of rn's
    // text.
    return String.format("adds %s, %s, %s", rd.text(vars__),
      (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))
        ? (new sp(new Immediate(vars__.sf_53.access()))).text(vars__)
        : rn.text(vars__)),
      (new aix(new Immediate(vars__.sf_53.access()), imm12, shift, new Immediate(vars__.op_53
          .access()), new Immediate(vars__.S_53.access()))).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Pads the aix image to at least 22 characters and rn and rd to at least 5 each, in the order
    // aix, rn, rd.
    return String.format("%22s%5s%5s", ((new aix(new Immediate(vars__.sf_53.access()), imm12,
      shift, new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access()))).image(vars__)),
      rn.image(vars__), rd.image(vars__));
  }

  /**
   * rn's 32-bit value is zero-extended to DWORD before AddImmGeneral sees it. For example,
   * 0xFFFFFFFF becomes 0x00000000FFFFFFFF, not a negative 64-bit number.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    (new AddImmGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()),
      new Immediate(Data.zeroExtend(TypeDefs.DWORD, rn.access(pe__, vars__).load())), imm12, shift,
      new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access()),
      new Immediate(vars__.sf_53.access()))).execute(pe__, vars__);
    // A destination index of 31 skips both the write and the clearing below.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      // Keeps only bits 31..0 of the result, cast to CARD(32). For example, a result of
      // 0x100000005 stores 5.
      rd.access(pe__, vars__).store(
        Data.cast(Type.CARD(32), vars__.addImmGeneralValue.access().load().bitField(31, 0)));
      // With sf_53 at 0 as init stores it, bits 63..32 of X[rd] are zeroed once rd is written.
      if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        pe__.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
      }
    }
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}

/*
 * Models the 64-bit immediate form of adds as an operation primitive. Two Info descriptors build
 * it from named arguments, either on its own or wrapped in an instruction. The instance can then
 * render assembly text, render a bit image, or execute. Each of syntax, image and action first
 * calls init, which writes sf_53, op_53 and S_53 into the shared TempVars, and each then reads
 * those three values back, so init must run before them. Execution hands the arithmetic to
 * AddImmGeneral and then copies addImmGeneralValue into rd.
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

public final class adds extends IsaPrimitive {
  /**
   * Descriptor for the bare operation. create looks up the argument names declared here, so they
   * must match the names the constructor registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "adds", adds.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
      // Registers Info_instruction as a shortcut at "#root", so the operation can also be built
      // directly as a whole instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG) getArgument("rd", args);
      REG rn = (REG) getArgument("rn", args);
      Immediate imm12 = (Immediate) getArgument("imm12", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      return new adds(rd, rn, imm12, shift);
    }
  }

  /**
   * Takes the same four arguments as Info, but create wraps the new adds in an instruction,
   * matching the instruction.class it declares.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "adds", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG) getArgument("rd", args);
      REG rn = (REG) getArgument("rn", args);
      Immediate imm12 = (Immediate) getArgument("imm12", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      return new instruction(new adds(rd, rn, imm12, shift));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  /**
   * rd and rn are read both by index (i) and by value during action. imm12 is a 12-bit and shift a
   * 2-bit immediate.
   */
  public final REG rd;
  public final REG rn;
  public final Immediate imm12;
  public final Immediate shift;

  /**
   * Registers each operand under the same name the Info descriptors declare.
   */
  public adds(REG rd, REG rn, Immediate imm12, Immediate shift) {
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

  /**
   * Stores sf_53 = 1, op_53 = 0 and S_53 = 1. These live in TempVars rather than in fields, so
   * they are stored again before every use.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.S_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // A source register with index 31 is printed through sp, built from sf_53, instead of rn's own
    // text. The third operand is rendered by aix from imm12, shift and the three temporaries.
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
    // Pads the aix image to at least 22 characters and the rn and rd images to at least 5 each,
    // concatenated in the order aix, rn, rd.
    return String.format("%22s%5s%5s", ((new aix(new Immediate(vars__.sf_53.access()), imm12,
      shift, new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access()))).image(vars__)),
      rn.image(vars__), rd.image(vars__));
  }

  /**
   * rn's value is passed as read, with no extension, along with both register indices and the
   * three temporaries.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    (new AddImmGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(
      rn.access(pe__, vars__)), imm12, shift, new Immediate(vars__.op_53.access()),
      new Immediate(vars__.S_53.access()), new Immediate(vars__.sf_53.access()))).execute(pe__,
      vars__);
    // A destination index of 31 discards the result, so nothing is written to rd.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      rd.access(pe__, vars__).store(vars__.addImmGeneralValue.access().load());
      // Bits 63..32 of X[rd] are cleared only when sf_53 is 0; init stores 1 for this form.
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

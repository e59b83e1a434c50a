/*
 * Models the pseudo ADD that adds the low twelve bits of a label or immediate to a 64-bit
 * register. init writes fixed values into three shared temporary variables (sf_53 = 1, op_53 = 0,
 * S_53 = 0), and syntax, image and action each call init first so they read those values rather
 * than whatever another primitive left there. action computes the sum with AddImmGeneral and then
 * writes the result back into rd itself. Info and Info_instruction build the op from named
 * arguments, the second one wrapped in an instruction.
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
import ru.galrivex.microtesk.model.armv8.mode.LO12_LABEL_IMM12;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

// ADD (immediate, low 12 bits)

public final class add_lo12 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "add_lo12", add_lo12.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("imm12", LO12_LABEL_IMM12.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * imm12 is kept as a plain IsaPrimitive without a cast, since its descriptor is
     * LO12_LABEL_IMM12 rather than a register type.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG )getArgument("rd", args);
      REG rn = (REG )getArgument("rn", args);
      IsaPrimitive imm12 = getArgument("imm12", args);
      return new add_lo12(rd, rn, imm12);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "add_lo12", instruction.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("imm12", LO12_LABEL_IMM12.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG )getArgument("rd", args);
      REG rn = (REG )getArgument("rn", args);
      IsaPrimitive imm12 = getArgument("imm12", args);
      return new instruction(new add_lo12(rd, rn, imm12));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final IsaPrimitive imm12;

  public add_lo12(REG rd, REG rn, IsaPrimitive imm12) {
    super();
    // Marked PSEUDO, unlike the register forms of ADD shown alongside, which set NORMAL.
    this.modifier = Primitive.Modifier.PSEUDO;
    this.rd = rd;
    this.rn = rn;
    this.imm12 = imm12;

    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("imm12", imm12);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
    // These stores overwrite shared fields of TempVars, so any caller that reads them must call
    // init first, as syntax, image and action do.
    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.S_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  /**
   * Index 31 in rd or rn prints as "sp", and the immediate's text is prefixed with ":lo12:", so
   * both registers at index 31 give "add sp, sp, :lo12:" followed by imm12's text.
   */
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    // Assembly syntax
    return String.format("add %s, %s, :lo12:%s",
      rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rd.text(vars__),
      rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars__),
      imm12.text(vars__));
  }

  /**
   * The first field is the 10-bit image of aixs, built from sf_53, a 2-bit zero, op_53 and S_53 as
   * init set them; then imm12 (12), rn (5) and rd (5) follow, giving 10+12+5+5 = 32 bits.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    // Binary image of the instruction
    return String.format("%10s%12s%5s%5s",
        (new aixs(new Immediate(vars__.sf_53.access()),
                  new Immediate(Data.valueOf(Type.CARD(2), 0)),
                  new Immediate(vars__.op_53.access()),
                  new Immediate(vars__.S_53.access()))).image(vars__),
        imm12.image(vars__),
        rn.image(vars__),
        rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE )procElem;
    TempVars vars__ = (TempVars )tempVars;
    init(vars__);
    // Passes rd's index, rn's index, rn's current value, the immediate's value, a 2-bit zero,
    // op_53, S_53 and a single 1 bit to AddImmGeneral.
    new AddImmGeneral(new Immediate(rd.i.access()),
                      new Immediate(rn.i.access()),
                      new Immediate(rn.access(pe__, vars__)),
                      new Immediate(imm12.access(pe__, vars__)),
                      new Immediate(Data.valueOf(Type.CARD(2), 0)),
                      new Immediate(vars__.op_53.access()),
                      new Immediate(vars__.S_53.access()),
                      new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(pe__, vars__);

    // The result is written to rd only when rd's index is not 31, and it is read from the shared
    // addImmGeneralValue, so this write must follow the execute call above.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      rd.access(pe__, vars__).store(vars__.addImmGeneralValue.access().load());
      // When sf_53 holds 0, bits 63 to 32 of the X register at rd's index are cleared, leaving
      // only the low 32 bits of the result.
      if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        pe__.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
      }
    }
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    TempVars vars__ = (TempVars )tempVars;
  }
}

/*
 * Models an add/subtract-immediate op with two registers, a 12-bit immediate and a 2-bit shift.
 * init writes the constant flags sf_53=1, op_53=1 and S_53=0 into the shared TempVars. syntax,
 * image and action each call init first, because the aix and AddImmGeneral helpers they build read
 * those flags. action runs AddImmGeneral, which leaves its result in vars__.addImmGeneralValue,
 * then copies that result into rd unless rd's index is 31. Info creates the bare op, and its
 * "#root" shortcut wraps the op in an instruction.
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

/**
 * Add/subtract (immediate)
 * 
 */
public final class sub extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sub", sub.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      // imm12 and shift are typed as 12-bit and 2-bit unsigned cards, so create receives them as
      // Immediate values rather than register modes.
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
      // The shortcut lets the same four arguments produce the op already wrapped as an
      // instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);

      return new sub(rd, rn, imm12, shift);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sub", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);

      // Same as Info.create, wrapped in instruction.
      return new instruction(new sub(rd, rn, imm12, shift));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final Immediate imm12;
  public final Immediate shift;


  public sub(final REG rd, final REG rn, final Immediate imm12, final Immediate shift) {
    modifier = Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.rn = rn;
    this.imm12 = imm12;
    this.shift = shift;

    // The names must match those declared in both Info classes for lookup by name.
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("imm12", imm12);
    addArgument("shift", shift);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // These flags must be stored before any helper reads them; because every entry point calls
    // init, values left in the shared TempVars by another op are overwritten.
    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.op_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.S_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // An rd or rn whose index loads as 31 prints through sp built from sf_53, and any other index
    // prints the register's own text; the third operand is aix text built from imm12, shift and
    // all three flags.
    return String.format("sub %s, %s, %s",
        (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? new sp(new Immediate(
            vars__.sf_53.access())).text(vars__) : rd.text(vars__)),
        (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? new sp(new Immediate(
            vars__.sf_53.access())).text(vars__) : rn.text(vars__)),
        new aix(new Immediate(vars__.sf_53.access()), imm12, shift, new Immediate(
            vars__.op_53.access()), new Immediate(vars__.S_53.access())).text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The aix image fills a 22-character field, then rn and rd take five characters each, 22+5+5 =
    // 32 in total; String.format pads any shorter image with leading spaces.
    return String.format(
        "%22s%5s%5s",
        new aix(new Immediate(vars__.sf_53.access()), imm12, shift, new Immediate(
            vars__.op_53.access()), new Immediate(vars__.S_53.access())).image(vars__), rn
            .image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // AddImmGeneral receives the rd and rn indices, rn's current value, imm12, shift and the three
    // flags; its result is read back from vars__.addImmGeneralValue, so it must execute before the
    // store below.
    new AddImmGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(rn
        .access(pe__, vars__)), imm12, shift, new Immediate(vars__.op_53.access()), new Immediate(
        vars__.S_53.access()), new Immediate(vars__.sf_53.access())).execute(pe__, vars__);
    // With rd at index 31 the result is computed but written to no register.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      rd.access(pe__, vars__).store(vars__.addImmGeneralValue.access().load());
      // When sf_53 holds 0, bits 63 to 32 of pe__.X at rd's index are overwritten with a 32-bit
      // zero after the store.
      if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
        pe__.X.access(rd.i.access().load()).bitField(63, 32)
            .store(Data.valueOf(Type.CARD(32), 0));
    }
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}

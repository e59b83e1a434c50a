/*
 * Models rotate-and-mask on 32-bit words. rs is rotated left by SH and ANDed with a mask bounded
 * by MB and ME, and the result replaces all of ra, so bits outside the mask become zero. Info
 * declares the operands and builds an instance from a name-keyed map. syntax, image and action
 * each start with init, which writes opcode 21 to the shared OPCD variable. action stages the mask
 * in the shared temp variable and sets CR0 only when Rc_op is 1.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class rlwinm_general extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "rlwinm_general", rlwinm_general.class, null);

      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("SH", TypeDefs.SHIFT);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);
    }

    /**
     * Each operand is cast to the kind declared in the Info constructor; a different kind under
     * the same name throws ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate SH = (Immediate) getArgument("SH", args);
      final Immediate MB = (Immediate) getArgument("MB", args);
      final Immediate ME = (Immediate) getArgument("ME", args);

      return new rlwinm_general(Rc_op, ra, rs, SH, MB, ME);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final R ra;
  public final R rs;
  public final Immediate SH;
  public final Immediate MB;
  public final Immediate ME;


  /**
   * Besides keeping the operands in public fields, registers each one under its name with the base
   * class.
   */
  public rlwinm_general(Immediate Rc_op, R ra, R rs, Immediate SH, Immediate MB, Immediate ME) {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;
    this.SH = SH;
    this.MB = MB;
    this.ME = ME;

    addArgument("Rc_op", Rc_op);
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("SH", SH);
    addArgument("MB", MB);
    addArgument("ME", ME);
  }


  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 21));
  }

  /**
   * Operands appear in the order ra, rs, SH, MB, ME, while image puts rs before ra.
   */
  public String syntax(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("%s, %s, %d, %d, %d", ra.text(vars), rs.text(vars),
        SH.access().load().bigIntegerValue(), MB.access().load().bigIntegerValue(),
        ME.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("%6s%5s%5s%5s%5s%5s%1s", vars.OPCD.access().load().toString(),
        rs.image(vars), ra.image(vars), SH.access().load().toString(),
        MB.access().load().toString(), ME.access().load().toString(),
        Rc_op.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    if (ME.access().load().compareTo(MB.access().load()) >= 0) {
      // With ME at or above MB, the ones span ME - MB + 1 places starting MB below the top. For MB
      // 0 and ME 31 the count is 32, both shifts are by 0, and the mask is all ones.
      vars.temp.access()
          .store(Data.valueOf(TypeDefs.WORD, 0xFFFF_FFFFL).shiftLeft(
              Data.valueOf(TypeDefs.WORD, 32).subtract(Data.zeroExtend(TypeDefs.WORD, ME.access().load())
                  .subtract(Data.zeroExtend(TypeDefs.WORD, MB.access().load()))
                  .add(Data.valueOf(TypeDefs.WORD, 1)))));
      vars.temp.access().store(
          vars.temp.access().load().shiftRight(Data.zeroExtend(TypeDefs.WORD, MB.access().load())));
    } else {
      // When ME is below MB, the mask wraps, so the ones made here mark the MB - ME - 1 bit gap;
      // the next store moves the gap down by ME + 1 and complements it. For MB 20 and ME 10, the
      // gap is 9 bits, from a left shift by 23, then moved down by 11.
      vars.temp.access()
          .store(Data.valueOf(TypeDefs.WORD, 0xFFFF_FFFFL).shiftLeft(
              Data.valueOf(TypeDefs.WORD, 32).subtract(Data.zeroExtend(TypeDefs.WORD, MB.access().load())
                  .subtract(Data.zeroExtend(TypeDefs.WORD, ME.access().load()))
                  .subtract(Data.valueOf(TypeDefs.WORD, 1)))));
      vars.temp.access().store(vars.temp.access().load()
          .shiftRight(Data.zeroExtend(TypeDefs.WORD, ME.access().load())
              .add(Data.valueOf(TypeDefs.WORD, 1))).not());
    }

    // ra's old value is not read here. The rotation of rs, formed from a left shift by SH ORed
    // with a right shift by 0 - SH in the SHIFT type, is only ANDed with the mask.
    ra.access(pe, vars).store(
        rs.access(pe, vars).load().shiftLeft(SH.access().load())
            .or(rs.access(pe, vars).load().shiftRight(
                Data.valueOf(TypeDefs.SHIFT, 0).subtract(SH.access().load()))
            ).and(vars.temp.access().load()));

    // CR0 changes only when Rc_op is 1. Zero is tested before bit 31, so a zero result sets EQ and
    // not GT. The three condition bits are cleared first, then the matching one is set to 1.
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      if (ra.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else if (ra.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // SO in CR0 is copied from XER_SO, whatever the result value.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}

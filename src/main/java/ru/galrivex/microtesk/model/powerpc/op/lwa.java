/*
 * Models the lwa load as an instruction-set primitive taking a destination register rd, a 14-bit
 * unsigned immediate DS and a base register ra. Info and its "#root" shortcut build either a bare
 * lwa or one wrapped in an instruction. syntax, image and action call init first so OPCD is set in
 * the shared TempVars. action forms an address from the base and the scaled offset, then loads
 * that memory word into rd.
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

public final class lwa extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP, "lwa", lwa.class, null
      );
      addArgument("rd", R.INFO);
      addArgument("DS", Type.CARD(14));
      addArgument("ra", R.INFO);
      // Both descriptors list rd, DS and ra in the same order, and create looks them up by these
      // names.
      addShortcut(
          new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = 
        (R) getArgument("rd", args);
      final Immediate DS = 
        (Immediate) getArgument("DS", args);
      final R ra = 
        (R) getArgument("ra", args);
      return new lwa (
        rd,
        DS,
        ra
      );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP, "lwa", instruction.class, null
      );
      addArgument("rd", R.INFO);
      addArgument("DS", Type.CARD(14));
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = 
        (R) getArgument("rd", args);
      final Immediate DS = 
        (Immediate) getArgument("DS", args);
      final R ra = 
        (R) getArgument("ra", args);
      return new instruction (new lwa(
        rd,
        DS,
        ra
      ));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /* primitive arguments */
  public final R rd;
  public final Immediate DS;
  public final R ra;

  /** constructor */ 
  public lwa(final R rd, final Immediate DS, final R ra) {
    assert R.INFO.isSupported(rd);
    // The immediate must be exactly CARD(14), and is checked only when assertions are enabled.
    assert Type.CARD(14).equals(DS.getType());
    assert R.INFO.isSupported(ra);

    this.rd = rd;
    this.DS = DS;
    this.ra = ra;

    addArgument("rd", rd);
    addArgument("DS", DS);
    addArgument("ra", ra);
  }

  /**
   * Only OPCD is set; the leading bits of the image are the literal "01" in the format string.
   */
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 23));
  }
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("lwa %s, %d(%s)", 
      rd.syntax(vars),
      DS.access().load().bigIntegerValue(),
      ra.syntax(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // DS is padded to 14 characters, then ra, rd and OPCD follow with no separators.
    return String.format("01%14s%5s%5s%6s", 
      DS.access().load().toString(),
      ra.image(vars),
      rd.image(vars),
      vars.OPCD.access().load().toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // action 
    init(vars);

    // ra is executed before gpr_reg_number is read, so the test below sees whatever that call left
    // in the TempVars.
    ra.execute(pe, vars);
    // A register number of zero means the base is the constant 0, not the register's contents, so
    // ra is read only in the nonzero case.
    if ((vars.gpr_reg_number.access().load()).equals(Data.valueOf(Type.CARD(5),0))) {
      vars.temp.access().store(Data.valueOf(TypeDefs.WORD,0));
    }
      else {
        vars.temp.access().store(ra.access(pe, vars).load());
      }

    // DS is zero-extended, so the offset is never negative, then shifted left by 2. For DS = 3 and
    // a base of 0x100, temp1 = 0x100 + 12 = 0x10C.
    vars.temp1.access().store((vars.temp.access().load()).add(
      Data.zeroExtend(
        TypeDefs.WORD,
        DS.access().load()
      ).shiftLeft(
          Data.valueOf(
            TypeDefs.WORD,
            2
          )
        )
    ));
    // MEM is indexed by bits 31 through 2 of temp1, dropping the low two bits. For 0x10C that
    // gives 0x43, so word 67 is stored into rd.
    rd.access(pe, vars).store(
      pe.MEM.access(vars.temp1.access().bitField(31, 2).load()).load()
    );

  }

}

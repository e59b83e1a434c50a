/*
 * Models a left shift by a constant: rt is shifted by the 5-bit amount sa, the result is held at
 * WORD width, and it is sign-extended into the DWORD destination rd. Info builds the bare
 * operation. The "#root" shortcut Info_instruction builds it wrapped in an instruction from the
 * same three arguments. action stages intermediate values in the temp and temp0 slots of the
 * shared TempVars, so each execution overwrites those two slots.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class sll extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sll", sll.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("sa", Type.CARD(5));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate sa = (Immediate) getArgument("sa", args);
      return new sll(rd, rt, sa);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sll", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("sa", Type.CARD(5));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final Immediate sa = (Immediate) getArgument("sa", args);
      return new instruction(new sll(rd, rt, sa));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rt;
  public final Immediate sa;

  public sll(final R rd, final R rt, final Immediate sa) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    // Because sa must be CARD(5), the shift amount can only range from 0 to 31.
    assert Type.CARD(5).equals((sa.getType()));
    this.rd = rd;
    this.rt = rt;
    this.sa = sa;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The shift amount is printed in decimal after the two registers.
    return String.format("sll %s, %s, %d",
        rd.syntax(vars),
        rt.syntax(vars),
        sa.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Eleven leading zeros, then the rt, rd and sa fields, then six zeros. This form has no rs
    // field, unlike the register-shift operation.
    return String.format(
        "00000000000%5s%5s%5s000000",
        rt.image(vars),
        rd.image(vars),
        sa.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Zero extension widens the 5-bit amount to WORD without changing its value, so an sa of 31 is
    // stored as 31 and is never negative.
    vars.temp.access().store(Data.zeroExtend(TypeDefs.WORD, sa.access().load()));
    // Shifts the whole loaded rt value, then coerces the result to WORD, so bits pushed above word
    // width are not kept. temp must be stored on the line above before this line reads it.
    vars.temp0.access().store(Data.coerce(TypeDefs.WORD,
        rt.access(pe, vars).load().shiftLeft(vars.temp.access().load())));
    // Sign extension copies the word's top bit into the upper bits of rd, so a word result with
    // that bit set leaves rd holding a negative DWORD.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.DWORD, vars.temp0.access().load()));
  }
}

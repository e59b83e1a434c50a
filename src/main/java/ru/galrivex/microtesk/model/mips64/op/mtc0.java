/*
 * Models a move of general register rt's value into the register named by the C0_R operand rd,
 * along with its text form and encoding. action is a single load of rt followed by a store into
 * the location rd resolves to. The Info pair builds either the bare op or one wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.C0_R;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class mtc0 extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "mtc0",
        mtc0.class,
        null);
      addArgument("rt", R.INFO);
      addArgument("rd", C0_R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R _rt = (R)this.getArgument("rt", args);
      final C0_R _rd = (C0_R)this.getArgument("rd", args);
      return new mtc0(_rt, _rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "mtc0",
        instruction.class,
        null);
      addArgument("rt", R.INFO);
      addArgument("rd", C0_R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R _rt = (R)this.getArgument("rt", args);
      final C0_R _rd = (C0_R)this.getArgument("rd", args);
      return new instruction(new mtc0(_rt, _rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final /* R */ R rt;
  public final /* C0_R */ C0_R rd;

  public mtc0(final /* R */ R rt, final /* C0_R */ C0_R rd) {
    assert R.INFO.isSupported(rt);
    assert C0_R.INFO.isSupported(rd);
    this.rt = rt;
    this.rd = rd;
  }

  @Override
  public void init(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
  }

  @Override
  public String syntax(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    return
      String.format(
        "mtc0 %s, %s",
        rt.syntax(__temp),
        rd.syntax(__temp));
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    // Unlike the other operands, rd is not encoded through its image. Its r field's value fills
    // the second %5s slot and its s field's value the trailing %3s, both via toString. Each must
    // therefore print as exactly 5 and 3 characters for the word to be 32 characters.
    return
      String.format(
        "01000000100%5s%5s00000000%3s",
        rt.image(__temp),
        rd.r.access().load().toString(),
        rd.s.access().load().toString());
  }

  public void action(final ProcessingElement pe, final TemporaryVariables temp) {
    final PE __pe = (PE)pe;
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    // rt is loaded before the store into rd, and the whole loaded value is stored with no width
    // check here.
    rd.access(__pe, __temp).store(rt.access(__pe, __temp).load());
  }
}

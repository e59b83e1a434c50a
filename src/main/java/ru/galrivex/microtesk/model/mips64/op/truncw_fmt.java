/*
 * Models a floating-point operation with the same operand layout as truncl_fmt. It differs in its
 * mnemonic, in its last six image bits and in the operation it delegates to, which is cvtw_fmt.
 * Info builds it from the named arguments op_fmt, fd and fs. Info_instruction, registered under
 * "#root", builds it wrapped in an instruction. Rendering and execution each call init before
 * reading the operands.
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
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class truncw_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "truncw_fmt", truncw_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive op_fmt = getArgument("op_fmt", args);
      FR fd = (FR) getArgument("fd", args);
      FR fs = (FR) getArgument("fs", args);
      return new truncw_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "truncw_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive op_fmt = getArgument("op_fmt", args);
      FR fd = (FR) getArgument("fd", args);
      FR fs = (FR) getArgument("fs", args);
      return new instruction(new truncw_fmt(op_fmt, fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;

  public truncw_fmt(IsaPrimitive op_fmt, FR fd, FR fs) {
    // These checks run only when assertions are enabled; otherwise an unsupported operand is
    // stored as it is.
    assert (FMT_FORMAT.INFO.isSupported(op_fmt));
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);

    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    // Nothing is set up here. The cast still fails with ClassCastException if the temporaries are
    // not this model's TempVars, and syntax, image and action all call init first.
    TempVars vars = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("trunc.w.%s %s, %s", op_fmt.syntax(vars), fd.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The field order is op_fmt, five zero bits, fs, fd, then the six fixed low bits. This gives
    // 32 characters when each operand image has exactly five; a shorter one would be padded with
    // spaces by %5s.
    return String.format("010001" + "%5s" + "00000" + "%5s" + "%5s" + "001101", op_fmt.image(vars), fs.image(vars), fd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // A fresh cvtw_fmt over the same three operands is executed on the same processing element and
    // temporaries, so the outcome is whatever that operation's execute produces.
    init(vars);

    (new cvtw_fmt(op_fmt, fd, fs)).execute(pe, vars);
  }
}

/*
 * Models one operation over four operands: fd, fs and ft of type FR, and rs of type R. Info builds
 * a bare alnvps_fmt from a map of named arguments. Its Info_instruction shortcut, registered under
 * "#root", builds the same object wrapped in an instruction. syntax gives assembly text, image
 * gives an encoding bit string, and action changes processing-element state. Each of the three
 * first calls init, which here only casts the temporaries and sets nothing.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class alnvps_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "alnvps_fmt", alnvps_fmt.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      addArgument("rs", R.INFO);
      // The shortcut uses the same argument names as this descriptor, so one argument map can feed
      // either create method.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      FR fd = getArgument("fd", args);
      FR fs = getArgument("fs", args);
      FR ft = getArgument("ft", args);
      R rs = getArgument("rs", args);
      return new alnvps_fmt(fd, fs, ft, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "alnvps_fmt", instruction.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      FR fd = getArgument("fd", args);
      FR fs = getArgument("fs", args);
      FR ft = getArgument("ft", args);
      R rs = getArgument("rs", args);
      return new instruction(new alnvps_fmt(fd, fs, ft, rs));
    }
  }

  /**
   * Built once when the class loads, and its construction also builds the Info_instruction
   * shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR fd;
  public final FR fs;
  public final FR ft;
  public final R rs;

  public alnvps_fmt(FR fd, FR fs, FR ft, R rs) {
    // These checks run only when Java assertions are enabled; otherwise operands are stored
    // without being validated.
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);
    assert R.INFO.isSupported(rs);
    this.fd = fd;
    this.fs = fs;
    this.ft = ft;
    this.rs = rs;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("alnv.ps %s, %s, %s, %s", fd.syntax(vars), fs.syntax(vars),
        ft.syntax(vars), rs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Field order differs from the assembly order: a six-bit prefix, then rs, ft, fs, fd in
    // five-character slots, then six fixed bits, for 32 positions. String.format pads any shorter
    // image with leading spaces, not zeros.
    return String.format("010011%5s%5s%5s%5s011110", rs.image(vars), ft.image(vars),
        fs.image(vars), fd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Only bits 2..0 of rs choose the case. A value of 0 copies all of fs bits 63..0 into fd. A
    // value of 4 stores ft bits 31..0 joined with fs bits 63..32, in the order Location.concat
    // places them. Any other value, for example 2, calls Execution.unpredicted and leaves fd
    // untouched.
    if (rs.access(pe, vars).bitField(2, 0).load()
        .equals(Data.valueOf(Type.CARD(3), 0)))
      fd.access(pe, vars).bitField(63, 0).store(fs.access(pe, vars).bitField(63, 0).load());
    else if (rs.access(pe, vars).bitField(2, 0).load()
        .equals(Data.valueOf(Type.CARD(3), 4))) fd
            .access(pe, vars)
            .bitField(63, 0)
            .store(
                Location.concat(new Location[] { ft.access(pe, vars).bitField(31, 0),
                    fs.access(pe, vars).bitField(63, 32) }).load());
    else Execution.unpredicted();
  }
}

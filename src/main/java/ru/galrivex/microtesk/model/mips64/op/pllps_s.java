/*
 * Builds a 64-bit value for fd by joining the low 32 bits of fs and the low 32 bits of ft with
 * Location.concat. Info builds the bare op, and Info_instruction builds the same op wrapped in an
 * instruction, both from fd, fs and ft. init has no operands to prepare.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class pllps_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "pllps_s", pllps_s.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);

      return new pllps_s(fd, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "pllps_s", instruction.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);

      return new instruction(new pllps_s(fd, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR fd;
  public final FR fs;
  public final FR ft;

  /**
   * Operand kinds are checked only when the JVM has assertions enabled.
   */
  public pllps_s(final FR fd, final FR fs, final FR ft) {
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);

    this.fd = fd;
    this.fs = fs;
    this.ft = ft;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("pll.ps.s %s, %s, %s", fd.syntax(vars__), fs.syntax(vars__),
        ft.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The fields are 11+5+5+5+6 bits, making 32: a fixed 11-bit prefix, then ft, fs and fd (the
    // reverse of the syntax order fd, fs, ft), then the function bits 101100.
    return String.format("01000110110%5s%5s%5s101100", ft.image(vars__), fs.image(vars__),
        fd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The joined location is loaded into a value before the store, so fd may be the same register
    // as fs or ft. Only bits 31..0 of each source are used. Where each half lands in fd follows
    // the order of the array passed to concat.
    fd.access(pe__, vars__).bitField(63, 0).store(
        Location.concat(new Location[] {fs.access(pe__, vars__).bitField(31, 0),
            ft.access(pe__, vars__).bitField(31, 0)}).load());
  }
}

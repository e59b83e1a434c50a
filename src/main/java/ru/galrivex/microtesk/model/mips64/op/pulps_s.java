/*
 * Models a 64-bit FPU register move that fills fd with bits 63..32 of fs and bits 31..0 of ft,
 * joined by Location.concat with fs first. Info builds the bare op from the FR arguments fd, fs
 * and ft. Info_instruction, registered on Info as the "#root" shortcut, takes the same arguments
 * and wraps the op in an instruction. Each of syntax, image and action runs init before any other
 * work, and init here does nothing beyond a cast.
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

/**
 * PUL.PS.S fd, fs, ft: stores into fd the concatenation of ft<31..0> and fs<63..32>.
 **/
public final class pulps_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "pulps_s", pulps_s.class, null);
      this.addArgument("fd", FR.INFO);
      this.addArgument("fs", FR.INFO);
      this.addArgument("ft", FR.INFO);
      // Through this shortcut the same named arguments yield the op already wrapped in an
      // instruction when it is built in the "#root" context.
      this.addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final FR fd = (FR) getArgument("fd", namedArguments);
      final FR fs = (FR) getArgument("fs", namedArguments);
      final FR ft = (FR) getArgument("ft", namedArguments);
      return new pulps_s(fd, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "pulps_s", instruction.class, null);
      this.addArgument("fd", FR.INFO);
      this.addArgument("fs", FR.INFO);
      this.addArgument("ft", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final FR fd = (FR) getArgument("fd", namedArguments);
      final FR fs = (FR) getArgument("fs", namedArguments);
      final FR ft = (FR) getArgument("ft", namedArguments);
      return new instruction(new pulps_s(fd, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR fd;
  public final FR fs;
  public final FR ft;

  public pulps_s(final FR fd, final FR fs, final FR ft) {
    // Checked only under enabled assertions; otherwise any FR-typed object is accepted as given.
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);
    
    this.fd = fd;
    this.fs = fs;
    this.ft = ft;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Operands print as fd, fs, ft, while the image encodes them as ft, fs, fd.
    return String.format("pul.ps.s %s, %s, %s", fd.syntax(vars), fs.syntax(vars), ft.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The string is 32 characters long only when every FR image is five characters, since %5s
    // fills shorter values with leading spaces. Only the six trailing bits differ from the sibling
    // ops in this package.
    return String.format("01000110110%5s%5s%5s101110", ft.image(vars), fs.image(vars), fd.image(vars));
  }

  /**
   * @param procElem (Type: PE)
   * @param tempVars (Type: TempVars)
   **/
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // All 64 bits of fd are overwritten. With fs = 0xAAAAAAAABBBBBBBB and ft = 0xCCCCCCCCDDDDDDDD,
    // the pieces taken are 0xAAAAAAAA from fs and 0xDDDDDDDD from ft, ordered as concat arranges
    // its arguments.
    fd.access(pe, vars).bitField(63, 0).store(
    Location.concat(
    fs.access(pe, vars).bitField(63, 32),
    ft.access(pe, vars).bitField(31, 0)
    ).load());
  }
}

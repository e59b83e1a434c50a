/*
 * Models a 64-bit FPU register move that builds fd from bits 31..0 of fs and bits 63..32 of ft,
 * which Location.concat joins in that argument order. Info builds the bare op from the named FR
 * arguments fd, fs and ft. Info_instruction takes the same arguments but wraps the op in an
 * instruction, and Info registers it as its "#root" shortcut. syntax, image and action all call
 * init first, and init here only casts the temporary variables.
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
 * PLU.PS.S fd, fs, ft: stores into fd the concatenation of ft<63..32> and fs<31..0>.
 **/
public final class plups_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "plups_s", plups_s.class, null);
      this.addArgument("fd", FR.INFO);
      this.addArgument("fs", FR.INFO);
      this.addArgument("ft", FR.INFO);
      // The shortcut reuses the same three argument names, so a caller in the "#root" context gets
      // a whole instruction rather than the bare op.
      this.addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final FR fd = (FR) getArgument("fd", namedArguments);
      final FR fs = (FR) getArgument("fs", namedArguments);
      final FR ft = (FR) getArgument("ft", namedArguments);
      return new plups_s(fd, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "plups_s", instruction.class, null);
      this.addArgument("fd", FR.INFO);
      this.addArgument("fs", FR.INFO);
      this.addArgument("ft", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final FR fd = (FR) getArgument("fd", namedArguments);
      final FR fs = (FR) getArgument("fs", namedArguments);
      final FR ft = (FR) getArgument("ft", namedArguments);
      return new instruction(new plups_s(fd, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR fd;
  public final FR fs;
  public final FR ft;

  public plups_s(final FR fd, final FR fs, final FR ft) {
    // These checks run only when the JVM has assertions enabled; without them an operand of
    // another kind is stored unchecked.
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
    // Assembly text lists the operands as fd, fs, ft, which is the reverse of their order in the
    // binary image.
    return String.format("plu.ps.s %s, %s, %s", fd.syntax(vars), fs.syntax(vars), ft.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Eleven fixed bits, three register fields and six fixed bits make 32 characters only if each
    // FR image is exactly five characters wide, because %5s pads shorter text with spaces, not
    // zeros.
    return String.format("01000110110%5s%5s%5s101101", ft.image(vars), fs.image(vars), fd.image(vars));
  }

  /**
   * @param procElem (Type: PE)
   * @param tempVars (Type: TempVars)
   **/
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The store covers bits 63..0, so no part of fd's old value survives. For example, fs =
    // 0x1111111122222222 and ft = 0x3333333344444444 contribute 0x22222222 and 0x33333333, and
    // their placement follows concat's argument order.
    fd.access(pe, vars).bitField(63, 0).store(
    Location.concat(
    fs.access(pe, vars).bitField(31, 0),
    ft.access(pe, vars).bitField(63, 32)
    ).load());
  }
}

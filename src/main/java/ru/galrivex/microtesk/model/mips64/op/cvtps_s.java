/*
 * Packs two 32-bit values into one 64-bit floating-point register. The low 32 bits of fs and of ft
 * are joined, with fs on the high side, and the result is stored over all 64 bits of fd. Info
 * builds the operation from the named arguments fd, fs and ft. Its shortcut descriptor builds the
 * same operation already wrapped in an instruction, so the operation can be requested at the root.
 * syntax renders the assembler text, and image renders a 32-bit binary string from each operand's
 * own image.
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

public final class cvtps_s extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  { 
    Info()
    {
      super(IsaPrimitiveKind.OP, "cvtps_s", cvtps_s.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      // Registers Info_instruction under "#root", so a request at the root yields an instruction
      // wrapping this operation, with the same three register arguments.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    /**
     * The names looked up here must match the ones registered in the constructor, because
     * getArgument resolves each operand by name before the cast to FR.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      return new cvtps_s(fd, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  { 
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cvtps_s", instruction.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      return new instruction(new cvtps_s(fd, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR fd;
  public final FR fs;
  public final FR ft;

  /**
   * These checks run only when Java assertions are enabled; with assertions off, the constructor
   * accepts any FR values as given.
   */
  public cvtps_s(final FR fd, final FR fs, final FR ft)
  {
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);
    this.fd = fd;
    this.fs = fs;
    this.ft = ft;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("cvt.ps.s %s, %s, %s", fd.syntax(vars__), fs.syntax(vars__), ft.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The operands go in the order ft, fs, fd, each formatted by %5s. The fixed 11-bit prefix and
    // 6-bit suffix bring the total to 32 bits only when each image is exactly 5 characters,
    // because %5s pads shorter strings with spaces.
    return String.format("01000110000%5s%5s%5s100110", ft.image(vars__), fs.image(vars__), fd.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Location.concat puts its first argument in the high bits. If fs holds low half A and ft
    // holds low half B, fd becomes A in bits 63..32 and B in bits 31..0.
    fd.access(pe__, vars__).bitField(63, 0).store(Location.concat(fs.access(pe__, vars__).bitField(31, 0), ft.access(pe__, vars__).bitField(31, 0)).load());
  }
}

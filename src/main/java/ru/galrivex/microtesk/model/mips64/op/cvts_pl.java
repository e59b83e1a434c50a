/*
 * Copies the low 32 bits of floating-point register fs into the low 32 bits of fd, with no
 * conversion or arithmetic. The upper 32 bits of fd are left untouched. Info builds the operation
 * from fd and fs, and Info_instruction builds the same operation wrapped in an instruction for
 * requests at the root. syntax prints the two operands after the fixed mnemonic, and image builds
 * a 32-bit string from the two operand images.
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
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class cvts_pl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  { 
    Info()
    {
      super(IsaPrimitiveKind.OP, "cvts_pl", cvts_pl.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      // Registers the instruction-wrapping descriptor at "#root"; its argument list must stay
      // identical to this one, because both create methods read fd and fs by name.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new cvts_pl(fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  { 
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cvts_pl", instruction.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new cvts_pl(fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR fd;
  public final FR fs;

  /**
   * The checks are assertions, so they take effect only when assertions are enabled.
   */
  public cvts_pl(final FR fd, final FR fs)
  {
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    this.fd = fd;
    this.fs = fs;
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
    return String.format("cvt.s.pl %s, %s", fd.syntax(vars__), fs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The layout is a fixed 16-bit prefix, then fs, then fd, then the 6-bit suffix 101000. The
    // suffix is the only part that differs from the encoding of cvts_pu, which takes the upper
    // half instead.
    return String.format("0100011011000000%5s%5s101000", fs.image(vars__), fd.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // If fs holds A in bits 63..32 and B in bits 31..0, fd's low half becomes B; fd's bits 63..32
    // are not written.
    fd.access(pe__, vars__).bitField(31, 0).store(fs.access(pe__, vars__).bitField(31, 0).load());
  }
}

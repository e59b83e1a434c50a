/*
 * Copies the upper 32 bits of floating-point register fs into the low 32 bits of fd, with no
 * conversion. The upper half of fd is left unchanged. Info builds the operation from fd and fs,
 * and Info_instruction produces the same operation wrapped in an instruction for requests at the
 * root. syntax prints the fixed mnemonic with both operands, and image emits a 32-bit string whose
 * operand fields are filled from fs and fd.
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

public final class cvts_pu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  { 
    Info()
    {
      super(IsaPrimitiveKind.OP, "cvts_pu", cvts_pu.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      // Makes the root request produce this operation already wrapped in an instruction; the two
      // descriptors must declare the same argument names.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new cvts_pu(fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  { 
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cvts_pu", instruction.class, null);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new cvts_pu(fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR fd;
  public final FR fs;

  /**
   * The checks are assertions and run only when assertions are enabled.
   */
  public cvts_pu(final FR fd, final FR fs)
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
    return String.format("cvt.s.pu %s, %s", fd.syntax(vars__), fs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The layout is a fixed 16-bit prefix, fs, fd and the 6-bit suffix 100000; apart from the
    // suffix, it matches the encoding of the low-half move in cvts_pl.
    return String.format("0100011011000000%5s%5s100000", fs.image(vars__), fd.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // If fs holds A in bits 63..32 and B in bits 31..0, fd's bits 31..0 become A, and fd's bits
    // 63..32 keep their old value.
    fd.access(pe__, vars__).bitField(31, 0).store(fs.access(pe__, vars__).bitField(63, 32).load());
  }
}

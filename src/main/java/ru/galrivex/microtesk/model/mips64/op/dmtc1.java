/*
 * Models the doubleword move from a general register to a floating-point register. Info is the
 * public descriptor, and its create builds a bare dmtc1 from the "rt" and "fs" arguments. Its
 * "#root" shortcut Info_instruction builds the same op wrapped in an instruction. syntax, image
 * and action each call init first, then render assembly text, a 32-bit binary string, or the
 * register copy on a PE.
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
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Copies general register rt into floating-point register fs.
 */
public final class dmtc1 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmtc1", dmtc1.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
      // Registers Info_instruction under "#root", so the same operands can also build an
      // instruction-wrapped op.
      addShortcut(new Info_instruction(),
        new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      // The casts require getArgument to return an R for "rt" and an FR for "fs".
      final R rt = (R)(getArgument("rt", args));
      final FR fs = (FR)(getArgument("fs", args));
      return new dmtc1(rt, fs);
    }
  }

  /**
   * Differs from Info only in the class it reports and in wrapping the new dmtc1 in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmtc1", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final FR fs = (FR)(getArgument("fs", args));
      return new instruction(new dmtc1(rt, fs));
    }
  }

  /**
   * Building INFO also builds its Info_instruction shortcut during class initialization.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final FR fs;

  public dmtc1(final R rt, final FR fs)
  {
    // These checks run only when Java assertions are enabled; otherwise unsupported modes are
    // stored unchecked.
    assert(R.INFO.isSupported(rt));
    assert(FR.INFO.isSupported(fs));
    this.rt = rt;
    this.fs = fs;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    // Only casts the variables; it sets no state, so calling it from each method has no effect.
    final TempVars vars = (TempVars)(tempVars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("dmtc1 %s, %s", rt.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // The image is 11 fixed bits, then rt, fs and 11 zero bits: 11+5+5+11 = 32.
    return String.format("01000100101%5s%5s00000000000", rt.image(vars), fs.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // All 64 bits are transferred, bits 63..0 of rt into bits 63..0 of fs.
    fs.access(pe, vars).bitField(63, 0).store(rt.access(pe, vars).bitField(63, 0).load());
  }
}

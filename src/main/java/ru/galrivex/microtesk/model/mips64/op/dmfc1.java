/*
 * Defines an operation that copies all 64 bits of a floating-point register fs into a general
 * register rt. INFO builds a plain dmfc1 from a named argument map, and its "#root" shortcut
 * builds one wrapped in an instruction. Both operands are mode objects rather than immediates, so
 * syntax and image delegate to their own syntax and image methods. init only casts temps, which is
 * why a TemporaryVariables that is not a TempVars fails before any output or state change.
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

public final class dmfc1 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmfc1", dmfc1.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
      // The shortcut ties the "#root" position to the instruction-wrapped form built by
      // Info_instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      return new dmfc1(rt, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmfc1", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      // This has the same rt/fs arguments as Info, but the new dmfc1 is wrapped in instruction.
      return new instruction(new dmfc1(rt, fs));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final FR fs;

  public dmfc1(R rt, FR fs)
  {
    // These asserts check that each operand is a form the R and FR modes support, but only when
    // assertions are enabled.
    assert R.INFO.isSupported(rt);
    assert FR.INFO.isSupported(fs);
    this.rt = rt;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    return String.format("%s %s, %s",
      "dmfc1",
        rt.syntax(locals),
        fs.syntax(locals)
    );
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    // 11 + 5 + 5 + 11 = 32 characters, provided the rt and fs images fit their 5-character widths.
    return String.format("%s%5s%5s%s",
        "01000100001",
        rt.image(locals),
        fs.image(locals),
        "00000000000"
    );
  }

  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE) pe;
    final TempVars tlocals = (TempVars) temps;
    init(tlocals);
    // The full bit range 63..0 is read from fs and written to rt, so the value moves bit for bit
    // with no sign or type conversion.
    rt.access(pe__, tlocals).bitField(63,0).store(fs.access(pe__, tlocals).bitField(63,0).load());
  }
}

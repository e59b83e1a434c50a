/*
 * Models cfc1, which copies a word from an FR operand fs into a general register rt. Info and
 * Info_instruction take the same two arguments and build either the bare operation or one wrapped
 * in instruction. syntax and image format the registers, and action does the single sign-extending
 * copy.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Copies the low word of floating-point control register fs to rt, sign-extended to 64 bits.
 */
public final class cfc1 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cfc1", cfc1.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Arguments are looked up by name and cast, so a primitive of another kind under "rt" or
      // "fs" throws ClassCastException.
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      return new cfc1(rt, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cfc1", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new cfc1(rt, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final FR fs;

  public cfc1(final R rt, final FR fs) {
    // These checks run only when assertions are enabled.
    assert R.INFO.isSupported(rt);
    assert FR.INFO.isSupported(fs);
    this.rt = rt;
    this.fs = fs;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // rt is printed first, as the destination, and fs second.
    return String.format("cfc1 %s, %s", rt.syntax(vars__), fs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Eleven fixed bits, then rt, fs and eleven zero bits, make 32 characters when each register
    // image is five long.
    return String.format("01000100010%5s%5s00000000000", rt.image(vars__), fs.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Only bits 31..0 of fs are read, and signExtend copies bit 31 into bits 63..32 of the DWORD
    // stored in rt. For example, a low word of 0x80000000 stores 0xFFFFFFFF80000000, and
    // 0x00000F00 stores 0x0000000000000F00.
    rt.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, fs.access(pe__, vars__).bitField(31, 0).load()));
  }
}
